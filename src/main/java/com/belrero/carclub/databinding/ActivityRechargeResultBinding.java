/*
 * Gives typed access to the views of the recharge-result layout, so callers do not have to look
 * each one up by id. Both inflate methods build the view tree from
 * R.layout.activity_recharge_result and pass its root to bind. bind finds each required child by
 * id, wraps the included action-bar view in its own binding, and hands everything to the private
 * constructor. A binding exists only when every lookup succeeds; otherwise bind throws a
 * NullPointerException naming the first id it could not find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.delivery.view.DeliveryView;

public final class ActivityRechargeResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot swap the root while the child
   * fields still point into the old tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTipTv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final Button continuePayBtn;

  @NonNull
  public final TextView orderAmountTv;

  @NonNull
  public final TextView orderInfoTv;

  @NonNull
  public final ImageView rechargeResultIconIv;

  @NonNull
  public final TextView rechargeResultTv;

  @NonNull
  public final LinearLayout result1Ll;

  @NonNull
  public final LinearLayout result2Ll;

  @NonNull
  public final Button sureBtn;

  /**
   * Holds a binding for the included action-bar layout rather than the raw included view, so that
   * layout's children are reached through this object's own fields.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  @NonNull
  public final DeliveryView ytbRechargeResultDelivery;

  /**
   * Private, so bind is the only way to build an instance, and every field is set once from views
   * that passed its null checks.
   */
  private ActivityRechargeResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView balanceTipTv, @NonNull TextView balanceTv, @NonNull Button continuePayBtn,
      @NonNull TextView orderAmountTv, @NonNull TextView orderInfoTv,
      @NonNull ImageView rechargeResultIconIv, @NonNull TextView rechargeResultTv,
      @NonNull LinearLayout result1Ll, @NonNull LinearLayout result2Ll, @NonNull Button sureBtn,
      @NonNull TabActionbarBinding tabActionbarId,
      @NonNull DeliveryView ytbRechargeResultDelivery) {
    this.rootView = rootView;
    this.balanceTipTv = balanceTipTv;
    this.balanceTv = balanceTv;
    this.continuePayBtn = continuePayBtn;
    this.orderAmountTv = orderAmountTv;
    this.orderInfoTv = orderInfoTv;
    this.rechargeResultIconIv = rechargeResultIconIv;
    this.rechargeResultTv = rechargeResultTv;
    this.result1Ll = result1Ll;
    this.result2Ll = result2Ll;
    this.sureBtn = sureBtn;
    this.tabActionbarId = tabActionbarId;
    this.ytbRechargeResultDelivery = ytbRechargeResultDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies LayoutParams. Attaching is done by hand
    // below, so the returned binding always wraps the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_recharge_result, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeResultBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several ids are absent only
    // the earliest one here is reported. findViewById also checks the root itself, not only its
    // descendants.
    missingId: {
      id = R.id.balance_tip_tv;
      TextView balanceTipTv = rootView.findViewById(id);
      if (balanceTipTv == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.continue_pay_btn;
      Button continuePayBtn = rootView.findViewById(id);
      if (continuePayBtn == null) {
        break missingId;
      }

      id = R.id.order_amount_tv;
      TextView orderAmountTv = rootView.findViewById(id);
      if (orderAmountTv == null) {
        break missingId;
      }

      id = R.id.order_info_tv;
      TextView orderInfoTv = rootView.findViewById(id);
      if (orderInfoTv == null) {
        break missingId;
      }

      id = R.id.recharge_result_icon_iv;
      ImageView rechargeResultIconIv = rootView.findViewById(id);
      if (rechargeResultIconIv == null) {
        break missingId;
      }

      id = R.id.recharge_result_tv;
      TextView rechargeResultTv = rootView.findViewById(id);
      if (rechargeResultTv == null) {
        break missingId;
      }

      id = R.id.result_1_ll;
      LinearLayout result1Ll = rootView.findViewById(id);
      if (result1Ll == null) {
        break missingId;
      }

      id = R.id.result_2_ll;
      LinearLayout result2Ll = rootView.findViewById(id);
      if (result2Ll == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // Runs only after the null check above, so TabActionbarBinding.bind always receives a view
      // that was actually found.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      id = R.id.ytb_recharge_result_delivery;
      DeliveryView ytbRechargeResultDelivery = rootView.findViewById(id);
      if (ytbRechargeResultDelivery == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast assumes the layout's top element
      // is a LinearLayout and throws ClassCastException otherwise.
      return new ActivityRechargeResultBinding((LinearLayout) rootView, balanceTipTv, balanceTv,
          continuePayBtn, orderAmountTv, orderInfoTv, rechargeResultIconIv, rechargeResultTv,
          result1Ll, result2Ll, sureBtn, binding_tabActionbarId, ytbRechargeResultDelivery);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, for example
    // ending in id/balance_tv, so the message names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
