/*
 * Looks up the refund form's eight views under a root view, stores them in the activity's fields,
 * and clears them again in unbind. Each lookup is required, so a missing id or a view of another
 * type throws during construction. No listeners are attached here because the activity registers
 * its own.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public class WashCarApplyRefundActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind nulls it first, so a second call throws.
   */
  private WashCarApplyRefundActivity target;

  /**
   * Searches the whole window through its decor view, so setContentView must have run first.
   */
  public WashCarApplyRefundActivity_ViewBinding(WashCarApplyRefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WashCarApplyRefundActivity_ViewBinding(WashCarApplyRefundActivity target, View source) {
    this.target = target;

    target.wash_car_apply_refund_shop_name = Utils.findRequiredViewAsType(source, R.id.wash_car_apply_refund_shop_name, "field 'wash_car_apply_refund_shop_name'", TextView.class);
    target.wash_car_apply_refund_shop_items = Utils.findRequiredViewAsType(source, R.id.wash_car_apply_refund_shop_items, "field 'wash_car_apply_refund_shop_items'", TextView.class);
    // The view with this id must be a RoundImageView or a subclass of it, or the typed lookup
    // throws.
    target.wash_car_apply_refund_shop_icon = Utils.findRequiredViewAsType(source, R.id.wash_car_apply_refund_shop_icon, "field 'wash_car_apply_refund_shop_icon'", RoundImageView.class);
    target.wash_car_apply_refund_amount = Utils.findRequiredViewAsType(source, R.id.wash_car_apply_refund_amount, "field 'wash_car_apply_refund_amount'", TextView.class);
    target.wash_car_apply_refund_reason_layout = Utils.findRequiredViewAsType(source, R.id.wash_car_apply_refund_reason_layout, "field 'wash_car_apply_refund_reason_layout'", LinearLayout.class);
    target.wash_car_apply_refund_reason = Utils.findRequiredViewAsType(source, R.id.wash_car_apply_refund_reason, "field 'wash_car_apply_refund_reason'", TextView.class);
    target.wash_car_apply_refund_explain = Utils.findRequiredViewAsType(source, R.id.wash_car_apply_refund_explain, "field 'wash_car_apply_refund_explain'", TextView.class);
    target.wash_car_apply_refund_submit = Utils.findRequiredViewAsType(source, R.id.wash_car_apply_refund_submit, "field 'wash_car_apply_refund_submit'", TextView.class);
  }

  @Override
  public void unbind() {
    WashCarApplyRefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.wash_car_apply_refund_shop_name = null;
    target.wash_car_apply_refund_shop_items = null;
    target.wash_car_apply_refund_shop_icon = null;
    target.wash_car_apply_refund_amount = null;
    target.wash_car_apply_refund_reason_layout = null;
    target.wash_car_apply_refund_reason = null;
    target.wash_car_apply_refund_explain = null;
    target.wash_car_apply_refund_submit = null;
  }
}
