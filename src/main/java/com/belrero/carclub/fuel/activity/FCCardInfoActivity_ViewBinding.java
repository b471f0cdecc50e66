/*
 * Finds FCCardInfoActivity's three information text views by id and stores them in its fields.
 * unbind() releases the activity and clears those fields.
 */
package com.belrero.carclub.fuel.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class FCCardInfoActivity_ViewBinding implements Unbinder {
  private FCCardInfoActivity target;

  @UiThread
  public FCCardInfoActivity_ViewBinding(FCCardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FCCardInfoActivity_ViewBinding(FCCardInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or not a TextView. The field names differ from the
    // ids, and the error text uses the field name.
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.fuel_card_info_number, "field 'cardNumber'", TextView.class);
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.fuel_card_info_car_number, "field 'carNumber'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.fuel_card_info_phone_number, "field 'phoneNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FCCardInfoActivity target = this.target;
    // The binding can be released only once. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNumber = null;
    target.carNumber = null;
    target.phoneNumber = null;
  }
}
