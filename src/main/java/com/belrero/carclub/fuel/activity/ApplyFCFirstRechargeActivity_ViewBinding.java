/*
 * Finds the agreement row, checkbox, both protocol links and the pay button of
 * ApplyFCFirstRechargeActivity by id and stores them in its fields. unbind() clears the same five
 * fields and releases the activity.
 */
package com.belrero.carclub.fuel.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class ApplyFCFirstRechargeActivity_ViewBinding implements Unbinder {
  private ApplyFCFirstRechargeActivity target;

  @UiThread
  public ApplyFCFirstRechargeActivity_ViewBinding(ApplyFCFirstRechargeActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFCFirstRechargeActivity_ViewBinding(ApplyFCFirstRechargeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has a different type. The text names the field
    // in the error message.
    target.agree_pay_agreement_layout = Utils.findRequiredViewAsType(source, R.id.agree_pay_agreement_layout, "field 'agree_pay_agreement_layout'", LinearLayout.class);
    target.agree_pay_agreement_btn = Utils.findRequiredViewAsType(source, R.id.agree_pay_agreement_btn, "field 'agree_pay_agreement_btn'", CheckBox.class);
    // The two protocol links are stored in fields whose names differ from their ids.
    target.protocolTv1 = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_pay_protocol1, "field 'protocolTv1'", TextView.class);
    target.protocolTv2 = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_pay_protocol2, "field 'protocolTv2'", TextView.class);
    target.apply_fuel_card_pay_btn = Utils.findRequiredViewAsType(source, R.id.apply_fuel_card_pay_btn, "field 'apply_fuel_card_pay_btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyFCFirstRechargeActivity target = this.target;
    // Calling unbind a second time throws, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.agree_pay_agreement_layout = null;
    target.agree_pay_agreement_btn = null;
    target.protocolTv1 = null;
    target.protocolTv2 = null;
    target.apply_fuel_card_pay_btn = null;
  }
}
