/*
 * Connects the single recharge-now button of FCActivateSuccessActivity to its field and clears it
 * again on unbind().
 */
package com.belrero.carclub.fuel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class FCActivateSuccessActivity_ViewBinding implements Unbinder {
  private FCActivateSuccessActivity target;

  @UiThread
  public FCActivateSuccessActivity_ViewBinding(FCActivateSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FCActivateSuccessActivity_ViewBinding(FCActivateSuccessActivity target, View source) {
    this.target = target;

    // Throws if the id is missing under source or the view is not a TextView.
    target.recharge_fuel_card_now = Utils.findRequiredViewAsType(source, R.id.recharge_fuel_card_now, "field 'recharge_fuel_card_now'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FCActivateSuccessActivity target = this.target;
    // A repeated unbind throws instead of clearing the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recharge_fuel_card_now = null;
  }
}
