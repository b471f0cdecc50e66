/*
 * Binds the account text, amount text and step list of WashCarRefundProgressActivity to their
 * views by id and clears them in unbind. The layout ids start with peccancy_ while the fields use
 * other names; a missing id or wrong type throws during construction.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomListView;

public class WashCarRefundProgressActivity_ViewBinding implements Unbinder {
  private WashCarRefundProgressActivity target;

  public WashCarRefundProgressActivity_ViewBinding(WashCarRefundProgressActivity target) {
    // Searches the whole window, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WashCarRefundProgressActivity_ViewBinding(WashCarRefundProgressActivity target,
      View source) {
    this.target = target;

    target.wash_car_refund_account = Utils.findRequiredViewAsType(source, R.id.peccancy_refund_account, "field 'wash_car_refund_account'", TextView.class);
    target.wash_car_refund_amount = Utils.findRequiredViewAsType(source, R.id.peccancy_refund_amount, "field 'wash_car_refund_amount'", TextView.class);
    target.progressListView = Utils.findRequiredViewAsType(source, R.id.peccancy_refund_progress_listview, "field 'progressListView'", CustomListView.class);
  }

  @Override
  public void unbind() {
    WashCarRefundProgressActivity target = this.target;
    // unbind works once; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.wash_car_refund_account = null;
    target.wash_car_refund_amount = null;
    target.progressListView = null;
  }
}
