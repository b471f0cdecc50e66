/*
 * Connects RefundProgressActivity's view fields to views in a layout and disconnects them again.
 * The one-argument constructor uses the activity window's decor view as the root. The two-argument
 * constructor looks up each id under the given root and assigns it, failing at once if a view is
 * missing or has the wrong type. unbind clears the target reference and every field the
 * constructor set, and it can succeed only once.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.CustomListView;

public class RefundProgressActivity_ViewBinding implements Unbinder {
  private RefundProgressActivity target;

  public RefundProgressActivity_ViewBinding(RefundProgressActivity target) {
    // The decor view holds the whole window content, so views added by setContentView are found
    // under it.
    this(target, target.getWindow().getDecorView());
  }

  public RefundProgressActivity_ViewBinding(RefundProgressActivity target, View source) {
    this.target = target;

    // Each lookup names the field in its description string so that a failure reports which
    // binding broke; the listed types must match the layout's views.
    target.order_refundprogress_cardnum = Utils.findRequiredViewAsType(source, R.id.order_refundprogress_cardnum, "field 'order_refundprogress_cardnum'", TextView.class);
    target.order_refundprogress_money = Utils.findRequiredViewAsType(source, R.id.order_refundprogress_money, "field 'order_refundprogress_money'", TextView.class);
    target.order_refundprogress_time = Utils.findRequiredViewAsType(source, R.id.order_refundprogress_time, "field 'order_refundprogress_time'", TextView.class);
    target.order_refundprogress_orderid = Utils.findRequiredViewAsType(source, R.id.order_refundprogress_orderid, "field 'order_refundprogress_orderid'", TextView.class);
    target.order_refundprogress_listview = Utils.findRequiredViewAsType(source, R.id.order_refundprogress_listview, "field 'order_refundprogress_listview'", CustomListView.class);
    target.refundDescriptionLl = Utils.findRequiredViewAsType(source, R.id.refund_description_ll, "field 'refundDescriptionLl'", LinearLayout.class);
    target.refundDescriptionTv = Utils.findRequiredViewAsType(source, R.id.refund_description_tv, "field 'refundDescriptionTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RefundProgressActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws IllegalStateException
    // instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_refundprogress_cardnum = null;
    target.order_refundprogress_money = null;
    target.order_refundprogress_time = null;
    target.order_refundprogress_orderid = null;
    target.order_refundprogress_listview = null;
    target.refundDescriptionLl = null;
    target.refundDescriptionTv = null;
  }
}
