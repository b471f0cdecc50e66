/*
 * Inflates or wraps the item_unitoll_recharge_list_layout layout and exposes its LinearLayout root
 * plus nine required children. These are an inner LinearLayout, six TextViews, a
 * RoundedCornerImageView and an ImageView. Both inflate overloads pass the new tree to bind, which
 * resolves the nine ids one after another. bind stops at the first one missing, so a returned
 * binding has every field non-null. Because the constructor is private, bind is the only way to
 * create an instance.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class ItemUnitollRechargeListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemBackgroundLl;

  @NonNull
  public final TextView itemUnitollRechargeAccountBalance;

  @NonNull
  public final TextView itemUnitollRechargeBtn;

  @NonNull
  public final RoundedCornerImageView itemUnitollRechargeLogo;

  @NonNull
  public final TextView itemUnitollbillCardNewNum;

  @NonNull
  public final ImageView ivUnitollCardCommonCard;

  @NonNull
  public final TextView unitollRechargeCardName;

  @NonNull
  public final TextView unitollRechargeCardNumber;

  @NonNull
  public final TextView unitollRechargePlateNumber;

  /**
   * Takes the root and the nine children in the same order that bind looks them up, so the
   * positional arguments in bind must stay aligned with this signature.
   */
  private ItemUnitollRechargeListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemBackgroundLl,
      @NonNull TextView itemUnitollRechargeAccountBalance, @NonNull TextView itemUnitollRechargeBtn,
      @NonNull RoundedCornerImageView itemUnitollRechargeLogo,
      @NonNull TextView itemUnitollbillCardNewNum, @NonNull ImageView ivUnitollCardCommonCard,
      @NonNull TextView unitollRechargeCardName, @NonNull TextView unitollRechargeCardNumber,
      @NonNull TextView unitollRechargePlateNumber) {
    this.rootView = rootView;
    this.itemBackgroundLl = itemBackgroundLl;
    this.itemUnitollRechargeAccountBalance = itemUnitollRechargeAccountBalance;
    this.itemUnitollRechargeBtn = itemUnitollRechargeBtn;
    this.itemUnitollRechargeLogo = itemUnitollRechargeLogo;
    this.itemUnitollbillCardNewNum = itemUnitollbillCardNewNum;
    this.ivUnitollCardCommonCard = ivUnitollCardCommonCard;
    this.unitollRechargeCardName = unitollRechargeCardName;
    this.unitollRechargeCardNumber = unitollRechargeCardNumber;
    this.unitollRechargePlateNumber = unitollRechargePlateNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitollRechargeListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitollRechargeListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment while still giving the parent's layout params. addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_unitoll_recharge_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitollRechargeListLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    // Nine lookups run in order, item_background_ll first and unitoll_recharge_plate_number last.
    // Example: if the logo (the fourth lookup) and the plate number (the ninth) are both missing,
    // bind breaks at the logo and reports item_unitoll_recharge_logo.
    missingId: {
      id = R.id.item_background_ll;
      LinearLayout itemBackgroundLl = rootView.findViewById(id);
      if (itemBackgroundLl == null) {
        break missingId;
      }

      id = R.id.item_unitoll_recharge_account_balance;
      TextView itemUnitollRechargeAccountBalance = rootView.findViewById(id);
      if (itemUnitollRechargeAccountBalance == null) {
        break missingId;
      }

      id = R.id.item_unitoll_recharge_btn;
      TextView itemUnitollRechargeBtn = rootView.findViewById(id);
      if (itemUnitollRechargeBtn == null) {
        break missingId;
      }

      // The assignment casts to RoundedCornerImageView implicitly, so this line depends on the
      // layout declaring that class for the id.
      id = R.id.item_unitoll_recharge_logo;
      RoundedCornerImageView itemUnitollRechargeLogo = rootView.findViewById(id);
      if (itemUnitollRechargeLogo == null) {
        break missingId;
      }

      id = R.id.item_unitollbill_card_new_num;
      TextView itemUnitollbillCardNewNum = rootView.findViewById(id);
      if (itemUnitollbillCardNewNum == null) {
        break missingId;
      }

      id = R.id.iv_unitoll_card_common_card;
      ImageView ivUnitollCardCommonCard = rootView.findViewById(id);
      if (ivUnitollCardCommonCard == null) {
        break missingId;
      }

      id = R.id.unitoll_recharge_card_name;
      TextView unitollRechargeCardName = rootView.findViewById(id);
      if (unitollRechargeCardName == null) {
        break missingId;
      }

      id = R.id.unitoll_recharge_card_number;
      TextView unitollRechargeCardNumber = rootView.findViewById(id);
      if (unitollRechargeCardNumber == null) {
        break missingId;
      }

      id = R.id.unitoll_recharge_plate_number;
      TextView unitollRechargePlateNumber = rootView.findViewById(id);
      if (unitollRechargePlateNumber == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new ItemUnitollRechargeListLayoutBinding((LinearLayout) rootView, itemBackgroundLl,
          itemUnitollRechargeAccountBalance, itemUnitollRechargeBtn, itemUnitollRechargeLogo,
          itemUnitollbillCardNewNum, ivUnitollCardCommonCard, unitollRechargeCardName,
          unitollRechargeCardNumber, unitollRechargePlateNumber);
    }
    // id holds the id of the lookup that broke the block. getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
