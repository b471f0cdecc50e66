/*
 * Looks up nine views by resource id under a root view, casts each to TextView or LinearLayout,
 * and stores it in a field of the target activity. unbind later clears those same fields and drops
 * the target, so each binding instance can be unbound only once.
 */
package com.belrero.carclub.washcar.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class WashCarPlaceOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private WashCarPlaceOrderActivity target;

  public WashCarPlaceOrderActivity_ViewBinding(WashCarPlaceOrderActivity target) {
    // Searches from the window's decor view, so every view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public WashCarPlaceOrderActivity_ViewBinding(WashCarPlaceOrderActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView; the quoted field name appears in
    // that error message.
    target.pay_company = Utils.findRequiredViewAsType(source, R.id.pay_company, "field 'pay_company'", TextView.class);
    target.pay_washname = Utils.findRequiredViewAsType(source, R.id.pay_washname, "field 'pay_washname'", TextView.class);
    target.commit_wash_car_order = Utils.findRequiredViewAsType(source, R.id.commit_wash_car_order, "field 'commit_wash_car_order'", TextView.class);
    target.pay_fee = Utils.findRequiredViewAsType(source, R.id.pay_fee, "field 'pay_fee'", TextView.class);
    // The field name differs from the layout id, so errors name the field.
    target.pay_lowprice = Utils.findRequiredViewAsType(source, R.id.washcar_pay_card_coupon, "field 'pay_lowprice'", TextView.class);
    target.zhifu_haixufu = Utils.findRequiredViewAsType(source, R.id.zhifu_haixufu, "field 'zhifu_haixufu'", TextView.class);
    target.buttonRealPay = Utils.findRequiredViewAsType(source, R.id.pay_wash_button_pay_shengyu, "field 'buttonRealPay'", TextView.class);
    target.buttonAllDikou = Utils.findRequiredViewAsType(source, R.id.pay_wash_dikou_all, "field 'buttonAllDikou'", TextView.class);
    target.washcar_voucher_rl = Utils.findRequiredViewAsType(source, R.id.washcar_voucher_rl, "field 'washcar_voucher_rl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WashCarPlaceOrderActivity target = this.target;
    // A second unbind call fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_company = null;
    target.pay_washname = null;
    target.commit_wash_car_order = null;
    target.pay_fee = null;
    target.pay_lowprice = null;
    target.zhifu_haixufu = null;
    target.buttonRealPay = null;
    target.buttonAllDikou = null;
    target.washcar_voucher_rl = null;
  }
}
