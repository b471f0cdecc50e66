/*
 * Looks up five required views of a PayActivity by resource id and stores them in the activity's
 * fields, then clears those fields again when unbound. The one-argument constructor searches from
 * the activity window's decor view, and unbind may run once only, since a second call throws.
 */
package com.belrero.carclub.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  public PayActivity_ViewBinding(PayActivity target) {
    // The decor view is the window's root, so views anywhere in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.mNeedPayAmountTV = Utils.findRequiredViewAsType(source, R.id.need_pay_money_num, "field 'mNeedPayAmountTV'", TextView.class);
    target.m_payButton = Utils.findRequiredViewAsType(source, R.id.activity_pay_pay_button, "field 'm_payButton'", TextView.class);
    target.pay_activity = Utils.findRequiredViewAsType(source, R.id.pay_activity, "field 'pay_activity'", LinearLayout.class);
    target.pay_way_layout = Utils.findRequiredViewAsType(source, R.id.pay_way_layout, "field 'pay_way_layout'", LinearLayout.class);
    target.goldCoinDeductionTv = Utils.findRequiredViewAsType(source, R.id.gold_coin_deduction_tv, "field 'goldCoinDeductionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Nulling target before the fields makes any later unbind fail fast instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNeedPayAmountTV = null;
    target.m_payButton = null;
    target.pay_activity = null;
    target.pay_way_layout = null;
    target.goldCoinDeductionTv = null;
  }
}
