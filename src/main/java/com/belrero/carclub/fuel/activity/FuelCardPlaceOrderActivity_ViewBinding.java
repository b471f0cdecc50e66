/*
 * Wires the views of a FuelCardPlaceOrderActivity layout into that activity's fields, and clears
 * them again. Construction looks up each required view by id in the given root and assigns it to
 * the matching field. unbind nulls those same fields and drops the activity reference. unbind may
 * run only once per instance; a second call throws IllegalStateException. The one-argument
 * constructor uses the window's decor view as the root, so it must be called after the activity's
 * content view is set.
 */
package com.belrero.carclub.fuel.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class FuelCardPlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private FuelCardPlaceOrderActivity target;

  /**
   * Binds against the whole window, which only finds the views once setContentView has inflated
   * the layout.
   */
  public FuelCardPlaceOrderActivity_ViewBinding(FuelCardPlaceOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the field, if the id is missing from source or the view has a
   * different type. So a layout change that drops or retypes one of these views breaks
   * construction rather than leaving a null field.
   */
  public FuelCardPlaceOrderActivity_ViewBinding(FuelCardPlaceOrderActivity target, View source) {
    this.target = target;

    target.fuel_card_service_items = Utils.findRequiredViewAsType(source, R.id.fuel_card_service_items, "field 'fuel_card_service_items'", TextView.class);
    target.fuel_card_number = Utils.findRequiredViewAsType(source, R.id.fuel_card_number, "field 'fuel_card_number'", TextView.class);
    target.recharge_amount1 = Utils.findRequiredViewAsType(source, R.id.recharge_amount1, "field 'recharge_amount1'", TextView.class);
    target.recharge_amount2 = Utils.findRequiredViewAsType(source, R.id.recharge_amount2, "field 'recharge_amount2'", TextView.class);
    target.useCardCouponRl = Utils.findRequiredViewAsType(source, R.id.use_card_coupon_rl, "field 'useCardCouponRl'", RelativeLayout.class);
    target.canUseCouponNum = Utils.findRequiredViewAsType(source, R.id.can_use_coupon_num, "field 'canUseCouponNum'", TextView.class);
    target.chooseCouponDiscountAmount = Utils.findRequiredViewAsType(source, R.id.choose_coupon_discount_amount, "field 'chooseCouponDiscountAmount'", TextView.class);
    target.couponDiscountLayout = Utils.findRequiredViewAsType(source, R.id.coupon_discount_layout, "field 'couponDiscountLayout'", LinearLayout.class);
    target.couponDiscountAmountTV = Utils.findRequiredViewAsType(source, R.id.coupon_discount_amount_tv, "field 'couponDiscountAmountTV'", TextView.class);
    target.discount_reduction_ll = Utils.findRequiredViewAsType(source, R.id.discount_reduction_ll, "field 'discount_reduction_ll'", LinearLayout.class);
    target.discountReductionAmountTv = Utils.findRequiredViewAsType(source, R.id.discount_reduction_amount_tv, "field 'discountReductionAmountTv'", TextView.class);
    target.real_pay_amount = Utils.findRequiredViewAsType(source, R.id.real_pay_amount, "field 'real_pay_amount'", TextView.class);
    // The field name and the id differ here and on the next line; the id is what the layout must
    // contain.
    target.buttonRealPay = Utils.findRequiredViewAsType(source, R.id.pay_button_pay_shengyu, "field 'buttonRealPay'", TextView.class);
    target.buttonAllDikou = Utils.findRequiredViewAsType(source, R.id.pay_dikou_all, "field 'buttonAllDikou'", TextView.class);
    target.commit_fuel_card_order = Utils.findRequiredViewAsType(source, R.id.commit_fuel_card_order, "field 'commit_fuel_card_order'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies into a local so the field can be cleared first; a second call then sees null and
    // throws.
    FuelCardPlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means later code in the activity that touches them gets null instead of
    // stale views.
    target.fuel_card_service_items = null;
    target.fuel_card_number = null;
    target.recharge_amount1 = null;
    target.recharge_amount2 = null;
    target.useCardCouponRl = null;
    target.canUseCouponNum = null;
    target.chooseCouponDiscountAmount = null;
    target.couponDiscountLayout = null;
    target.couponDiscountAmountTV = null;
    target.discount_reduction_ll = null;
    target.discountReductionAmountTv = null;
    target.real_pay_amount = null;
    target.buttonRealPay = null;
    target.buttonAllDikou = null;
    target.commit_fuel_card_order = null;
  }
}
