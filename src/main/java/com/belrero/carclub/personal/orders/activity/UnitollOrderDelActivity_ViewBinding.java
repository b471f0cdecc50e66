/*
 * Connects the order-detail activity's fields to views found under a root view, attaches debounced
 * click handlers to two of those views, and undoes all of it in unbind. Construction must happen
 * after the activity's layout is set: each lookup is required, so a missing id or a view of the
 * wrong type stops construction with an exception. The two clickable views are also kept in
 * private fields so that unbind can detach their listeners. unbind may be called only once; a
 * second call throws because target is already null.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public class UnitollOrderDelActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, and a non-null value marks the bindings as live.
   */
  private UnitollOrderDelActivity target;

  /**
   * Kept apart from target.goon_deposit_btn so that its listener can still be removed after unbind
   * has cleared the activity's field.
   */
  private View goonDepositBtnView;

  /**
   * The refund-progress view has no field on the activity, so this reference is the only handle
   * unbind has for dropping its click listener.
   */
  private View refundProgressView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found; the content view must already be set.
   */
  public UnitollOrderDelActivity_ViewBinding(UnitollOrderDelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnitollOrderDelActivity_ViewBinding(final UnitollOrderDelActivity target, View source) {
    this.target = target;

    // Reused for the two views that need both a lookup and a click listener.
    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class, and the quoted text names the field in the error message.
    target.order_unitoll_detail_order_id = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_order_id, "field 'order_unitoll_detail_order_id'", TextView.class);
    target.order_unitoll_detail_order_source = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_order_source, "field 'order_unitoll_detail_order_source'", TextView.class);
    target.order_unitoll_detail_price = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_price, "field 'order_unitoll_detail_price'", TextView.class);
    target.reduce_layout = Utils.findRequiredViewAsType(source, R.id.reduce_layout, "field 'reduce_layout'", LinearLayout.class);
    target.order_unitoll_detail_reduce_tv = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_reduce_tv, "field 'order_unitoll_detail_reduce_tv'", TextView.class);
    target.coupon_layout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'coupon_layout'", LinearLayout.class);
    target.order_unitoll_detail_coupon_tv = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_coupon_tv, "field 'order_unitoll_detail_coupon_tv'", TextView.class);
    target.coins_layout = Utils.findRequiredViewAsType(source, R.id.coins_layout, "field 'coins_layout'", LinearLayout.class);
    target.order_unitoll_detail_coins_tv = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_coins_tv, "field 'order_unitoll_detail_coins_tv'", TextView.class);
    target.vip_reduce_layout = Utils.findRequiredViewAsType(source, R.id.vip_reduce_layout, "field 'vip_reduce_layout'", LinearLayout.class);
    target.order_unitoll_detail_vip_reduce_tv = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_vip_reduce_tv, "field 'order_unitoll_detail_vip_reduce_tv'", TextView.class);
    target.order_unitoll_detail_true = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_true, "field 'order_unitoll_detail_true'", TextView.class);
    target.order_unitoll_detail_true2 = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_true2, "field 'order_unitoll_detail_true2'", TextView.class);
    target.order_unitoll_detail_cardnum = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_cardnum, "field 'order_unitoll_detail_cardnum'", TextView.class);
    target.order_unitoll_detail_plate = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_plate, "field 'order_unitoll_detail_plate'", TextView.class);
    target.order_unitoll_detail_orderstauts = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_orderstauts, "field 'order_unitoll_detail_orderstauts'", TextView.class);
    target.order_unitoll_detail_stauts = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_stauts, "field 'order_unitoll_detail_stauts'", TextView.class);
    target.order_unitoll_detail_pay_time = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_pay_time, "field 'order_unitoll_detail_pay_time'", TextView.class);
    target.order_unitoll_detail_payday = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_payday, "field 'order_unitoll_detail_payday'", TextView.class);
    // Found once and cast separately because the same view both fills a field and receives
    // depositClick; the message text names both uses.
    view = Utils.findRequiredView(source, R.id.goon_deposit_btn, "field 'goon_deposit_btn' and method 'depositClick'");
    target.goon_deposit_btn = Utils.castView(view, R.id.goon_deposit_btn, "field 'goon_deposit_btn'", TextView.class);
    goonDepositBtnView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap does not run depositClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.depositClick(v);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.untioll_detail_bottom_layout, "field 'bottomLayout'", RelativeLayout.class);
    target.bottomLayout1 = Utils.findRequiredViewAsType(source, R.id.untioll_detail_bottom_layout1, "field 'bottomLayout1'", LinearLayout.class);
    target.bottomLayout2 = Utils.findRequiredViewAsType(source, R.id.untioll_detail_bottom_layout2, "field 'bottomLayout2'", LinearLayout.class);
    target.orderdetail_unitoll_refund = Utils.findRequiredViewAsType(source, R.id.orderdetail_unitoll_refund, "field 'orderdetail_unitoll_refund'", TextView.class);
    target.order_unitoll_detail_pay_style = Utils.findRequiredViewAsType(source, R.id.order_unitoll_detail_pay_style, "field 'order_unitoll_detail_pay_style'", TextView.class);
    target.unitollTopImage = Utils.findRequiredViewAsType(source, R.id.uitoll_top_image, "field 'unitollTopImage'", RoundImageView.class);
    // Bound only for its click, so no field on target is assigned.
    view = Utils.findRequiredView(source, R.id.orderdetail_unitoll_refund_progress, "method 'refundProgressClick'");
    refundProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refundProgressClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    UnitollOrderDelActivity target = this.target;
    // Calling unbind a second time throws here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding stops referencing the activity as soon
    // as unbinding begins.
    this.target = null;

    target.order_unitoll_detail_order_id = null;
    target.order_unitoll_detail_order_source = null;
    target.order_unitoll_detail_price = null;
    target.reduce_layout = null;
    target.order_unitoll_detail_reduce_tv = null;
    target.coupon_layout = null;
    target.order_unitoll_detail_coupon_tv = null;
    target.coins_layout = null;
    target.order_unitoll_detail_coins_tv = null;
    target.vip_reduce_layout = null;
    target.order_unitoll_detail_vip_reduce_tv = null;
    target.order_unitoll_detail_true = null;
    target.order_unitoll_detail_true2 = null;
    target.order_unitoll_detail_cardnum = null;
    target.order_unitoll_detail_plate = null;
    target.order_unitoll_detail_orderstauts = null;
    target.order_unitoll_detail_stauts = null;
    target.order_unitoll_detail_pay_time = null;
    target.order_unitoll_detail_payday = null;
    target.goon_deposit_btn = null;
    target.bottomLayout = null;
    target.bottomLayout1 = null;
    target.bottomLayout2 = null;
    target.orderdetail_unitoll_refund = null;
    target.order_unitoll_detail_pay_style = null;
    target.unitollTopImage = null;

    // Removing the listeners releases the anonymous handlers, which capture target, so the views
    // can no longer reach the activity after unbind.
    goonDepositBtnView.setOnClickListener(null);
    goonDepositBtnView = null;
    refundProgressView.setOnClickListener(null);
    refundProgressView = null;
  }
}
