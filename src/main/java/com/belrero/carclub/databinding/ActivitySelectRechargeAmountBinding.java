/*
 * Wraps the activity_select_recharge_amount views as typed fields. These are three TextViews, a
 * ToggleButton, three RadioButtons and their RadioGroup, a ListView, a Button, and an included
 * action bar held as a nested TabActionbarBinding. inflate builds the tree from that layout and
 * calls bind, which looks up each view by ID in a fixed order and constructs the binding only when
 * all eleven lookups succeed. The first absent ID ends the search and is reported in a
 * NullPointerException. The root must be a LinearLayout.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivitySelectRechargeAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView actualAmountOfPaymentTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ToggleButton changeTb;

  /**
   * bind finds each RadioButton from the root on its own, and it does not check that they sit
   * inside rechargeAmountRg.
   */
  @NonNull
  public final RadioButton rechargeAmount1Rb;

  @NonNull
  public final RadioButton rechargeAmount2Rb;

  @NonNull
  public final RadioButton rechargeAmount3Rb;

  @NonNull
  public final RadioGroup rechargeAmountRg;

  @NonNull
  public final ListView rechargeWayLv;

  @NonNull
  public final Button sureBtn;

  /**
   * This is a nested binding built from the view with ID tab_actionbar_id, so the action bar's own
   * views are reached through it and not through this class.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  /**
   * Many neighbouring parameters share a type, such as the three TextViews and the three
   * RadioButtons, so the call in bind must keep this exact order.
   */
  private ActivitySelectRechargeAmountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountTv, @NonNull TextView actualAmountOfPaymentTv,
      @NonNull TextView balanceTv, @NonNull ToggleButton changeTb,
      @NonNull RadioButton rechargeAmount1Rb, @NonNull RadioButton rechargeAmount2Rb,
      @NonNull RadioButton rechargeAmount3Rb, @NonNull RadioGroup rechargeAmountRg,
      @NonNull ListView rechargeWayLv, @NonNull Button sureBtn,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.accountTv = accountTv;
    this.actualAmountOfPaymentTv = actualAmountOfPaymentTv;
    this.balanceTv = balanceTv;
    this.changeTb = changeTb;
    this.rechargeAmount1Rb = rechargeAmount1Rb;
    this.rechargeAmount2Rb = rechargeAmount2Rb;
    this.rechargeAmount3Rb = rechargeAmount3Rb;
    this.rechargeAmountRg = rechargeAmountRg;
    this.rechargeWayLv = rechargeWayLv;
    this.sureBtn = sureBtn;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectRechargeAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectRechargeAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root, and attachToRoot stays false so the inflater
    // does not add the root itself.
    View root = inflater.inflate(R.layout.activity_select_recharge_amount, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectRechargeAmountBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.account_tv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.actual_amount_of_payment_tv;
      TextView actualAmountOfPaymentTv = rootView.findViewById(id);
      if (actualAmountOfPaymentTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.change_tb;
      ToggleButton changeTb = rootView.findViewById(id);
      if (changeTb == null) {
        break missingId;
      }

      // Example: if recharge_amount_2_rb is absent, the four lookups before it and
      // recharge_amount_1_rb succeed, then id becomes R.id.recharge_amount_2_rb and the block
      // breaks. Neither the third button nor the group is looked up.
      id = R.id.recharge_amount_1_rb;
      RadioButton rechargeAmount1Rb = rootView.findViewById(id);
      if (rechargeAmount1Rb == null) {
        break missingId;
      }

      id = R.id.recharge_amount_2_rb;
      RadioButton rechargeAmount2Rb = rootView.findViewById(id);
      if (rechargeAmount2Rb == null) {
        break missingId;
      }

      id = R.id.recharge_amount_3_rb;
      RadioButton rechargeAmount3Rb = rootView.findViewById(id);
      if (rechargeAmount3Rb == null) {
        break missingId;
      }

      id = R.id.recharge_amount_rg;
      RadioGroup rechargeAmountRg = rootView.findViewById(id);
      if (rechargeAmountRg == null) {
        break missingId;
      }

      id = R.id.recharge_way_lv;
      ListView rechargeWayLv = rootView.findViewById(id);
      if (rechargeWayLv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      // Kept as a plain View because it is only passed on to TabActionbarBinding.bind.
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Reached only after the null check, so bind always receives the found view.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // The root is cast to LinearLayout only at this point, so a root of another type throws
      // ClassCastException after all eleven lookups have passed.
      return new ActivitySelectRechargeAmountBinding((LinearLayout) rootView, accountTv,
          actualAmountOfPaymentTv, balanceTv, changeTb, rechargeAmount1Rb, rechargeAmount2Rb,
          rechargeAmount3Rb, rechargeAmountRg, rechargeWayLv, sureBtn, binding_tabActionbarId);
    }
    // id holds the ID stored just before the failed lookup, which is the first absent view in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
