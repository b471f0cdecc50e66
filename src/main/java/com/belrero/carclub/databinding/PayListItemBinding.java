/*
 * Binds the pay_list_item layout, whose RelativeLayout root holds TextViews, ImageViews and nested
 * containers. The root also serves as payActivityItemLayout. Both inflate overloads pass the new
 * tree to bind, and bind searches for nine children in a fixed order while taking
 * payActivityItemLayout straight from the root. Only a tree where all nine searches succeed yields
 * a binding, so every field refers to a real view. getRoot and payActivityItemLayout therefore
 * return the same object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PayListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceNotEnoughTv;

  @NonNull
  public final TextView balanceTv;

  /**
   * Holds the root view itself rather than a descendant, so it is the same object getRoot returns;
   * changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout payActivityItemLayout;

  @NonNull
  public final TextView payActivityMore;

  @NonNull
  public final RelativeLayout payBtnZhaoshangRela;

  @NonNull
  public final TextView payBtnZhaoshangText;

  @NonNull
  public final ImageView payItemCheckbox;

  @NonNull
  public final ImageView payItemIcon;

  @NonNull
  public final TextView payItemName;

  /**
   * Declared as a LinearLayout despite the suffix, so the view with this id in the layout must be
   * a LinearLayout for bind's cast to pass.
   */
  @NonNull
  public final LinearLayout payItemNameRl;

  @NonNull
  public final RelativeLayout payItemShowMorePayData;

  private PayListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView balanceNotEnoughTv, @NonNull TextView balanceTv,
      @NonNull RelativeLayout payActivityItemLayout, @NonNull TextView payActivityMore,
      @NonNull RelativeLayout payBtnZhaoshangRela, @NonNull TextView payBtnZhaoshangText,
      @NonNull ImageView payItemCheckbox, @NonNull ImageView payItemIcon,
      @NonNull TextView payItemName, @NonNull LinearLayout payItemNameRl,
      @NonNull RelativeLayout payItemShowMorePayData) {
    this.rootView = rootView;
    this.balanceNotEnoughTv = balanceNotEnoughTv;
    this.balanceTv = balanceTv;
    this.payActivityItemLayout = payActivityItemLayout;
    this.payActivityMore = payActivityMore;
    this.payBtnZhaoshangRela = payBtnZhaoshangRela;
    this.payBtnZhaoshangText = payBtnZhaoshangText;
    this.payItemCheckbox = payItemCheckbox;
    this.payItemIcon = payItemIcon;
    this.payItemName = payItemName;
    this.payItemNameRl = payItemNameRl;
    this.payItemShowMorePayData = payItemShowMorePayData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached tree; without a parent the root's layout params from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false builds layout params for the root without attaching it. The
    // addView below attaches on request and requires parent to be non-null then.
    View root = inflater.inflate(R.layout.pay_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The id is reset before each of the nine searches, and only those searches can break out. The
    // error therefore always names the earliest absent one in the order balance_not_enough_tv,
    // balance_tv, pay_activity_more, pay_btn_zhaoshang_rela, pay_btn_zhaoshang_text,
    // pay_item_checkbox, pay_item_icon, pay_item_name, pay_item_name_rl,
    // pay_item_show_more_payData.
    missingId: {
      id = R.id.balance_not_enough_tv;
      TextView balanceNotEnoughTv = (TextView) rootView.findViewById(id);
      if (balanceNotEnoughTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = (TextView) rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      // No search or null check here: the root is reused directly. So this step cannot fail on a
      // missing id, only with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout payActivityItemLayout = (RelativeLayout) rootView;

      id = R.id.pay_activity_more;
      // This search starts from the root again, not from payActivityItemLayout, although both
      // refer to the same view.
      TextView payActivityMore = (TextView) rootView.findViewById(id);
      if (payActivityMore == null) {
        break missingId;
      }

      id = R.id.pay_btn_zhaoshang_rela;
      RelativeLayout payBtnZhaoshangRela = (RelativeLayout) rootView.findViewById(id);
      if (payBtnZhaoshangRela == null) {
        break missingId;
      }

      id = R.id.pay_btn_zhaoshang_text;
      TextView payBtnZhaoshangText = (TextView) rootView.findViewById(id);
      if (payBtnZhaoshangText == null) {
        break missingId;
      }

      id = R.id.pay_item_checkbox;
      ImageView payItemCheckbox = (ImageView) rootView.findViewById(id);
      if (payItemCheckbox == null) {
        break missingId;
      }

      id = R.id.pay_item_icon;
      ImageView payItemIcon = (ImageView) rootView.findViewById(id);
      if (payItemIcon == null) {
        break missingId;
      }

      id = R.id.pay_item_name;
      TextView payItemName = (TextView) rootView.findViewById(id);
      if (payItemName == null) {
        break missingId;
      }

      id = R.id.pay_item_name_rl;
      // Requires a LinearLayout under this id; if the layout uses another type here, the cast
      // throws before the remaining lookups.
      LinearLayout payItemNameRl = (LinearLayout) rootView.findViewById(id);
      if (payItemNameRl == null) {
        break missingId;
      }

      id = R.id.pay_item_show_more_payData;
      // This is the last search. For example, if only this view is absent, the nine earlier views
      // are found and the message names pay_item_show_more_payData.
      RelativeLayout payItemShowMorePayData = (RelativeLayout) rootView.findViewById(id);
      if (payItemShowMorePayData == null) {
        break missingId;
      }

      // All required lookups succeeded. The root is passed twice, once as the root field and once
      // as payActivityItemLayout.
      return new PayListItemBinding((RelativeLayout) rootView, balanceNotEnoughTv, balanceTv,
          payActivityItemLayout, payActivityMore, payBtnZhaoshangRela, payBtnZhaoshangText,
          payItemCheckbox, payItemIcon, payItemName, payItemNameRl, payItemShowMorePayData);
    }
    // Resolves id to its package:type/entry name so the failure identifies which of the nine
    // searched views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
