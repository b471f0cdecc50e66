/*
 * Connects the write-success activity's four view fields to views looked up by id under a root
 * view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view, so the content view must already be set. Each lookup is required: a missing id or a view
 * of the wrong type throws during construction.
 */
package com.belrero.carclub.unitollrecharge.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.delivery.view.DeliveryView;

public class UnitollWriteCardSuccessActivity_ViewBinding implements Unbinder {
  private UnitollWriteCardSuccessActivity target;

  public UnitollWriteCardSuccessActivity_ViewBinding(UnitollWriteCardSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitollWriteCardSuccessActivity_ViewBinding(UnitollWriteCardSuccessActivity target,
      View source) {
    this.target = target;

    target.unitoll_write_card_account_balance = Utils.findRequiredViewAsType(source, R.id.unitoll_write_card_account_balance, "field 'unitoll_write_card_account_balance'", TextView.class);
    target.write_card_to_homepage = Utils.findRequiredViewAsType(source, R.id.write_card_to_homepage, "field 'write_card_to_homepage'", TextView.class);
    target.write_card_to_order = Utils.findRequiredViewAsType(source, R.id.write_card_to_order, "field 'write_card_to_order'", TextView.class);
    target.write_card_success_delivery = Utils.findRequiredViewAsType(source, R.id.write_card_success_delivery, "field 'write_card_success_delivery'", DeliveryView.class);
  }

  @Override
  public void unbind() {
    UnitollWriteCardSuccessActivity target = this.target;
    // Only one unbind is allowed: target is set to null right away, so a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unitoll_write_card_account_balance = null;
    target.write_card_to_homepage = null;
    target.write_card_to_order = null;
    target.write_card_success_delivery = null;
  }
}
