/*
 * Wires the view fields of WashCarOrderDelActivity to views found by id under a root view,
 * attaches click handlers to the coupon image and the submit button, and undoes both in unbind.
 * The constructor looks up every id once, in the order written. A missing id or a view of the
 * wrong type throws during construction, so the layout must already hold all of them when binding
 * starts. The two clickable views are also kept in their own fields, so that unbind can detach
 * their listeners after it has cleared the activity's fields. The target field marks whether the
 * binding is still live, so unbind works once per binding.
 */
package com.belrero.carclub.personal.orders.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.widget.CustomGirdView;

public class WashCarOrderDelActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills; set by the constructor and nulled by unbind, so null
   * means the bindings were already cleared.
   */
  private WashCarOrderDelActivity target;

  /**
   * Coupon image view, kept so unbind can remove the listener that captures the activity.
   */
  private View view7f0a04d9;

  /**
   * Submit button view, kept for the same reason as the coupon view: its listener holds the
   * activity.
   */
  private View view7f0a0dfc;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window; call it
   * only after the activity has set its content view, or the first lookup throws.
   */
  public WashCarOrderDelActivity_ViewBinding(WashCarOrderDelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fills each field of target from source; target is final because the click listeners below
   * capture it.
   */
  public WashCarOrderDelActivity_ViewBinding(final WashCarOrderDelActivity target, View source) {
    this.target = target;

    // Reused for the two clickable views, which need the raw View for the listener and stored
    // field as well as the typed field on the activity.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the type does not match; fields bound before the failure stay set.
    target.wash_car_order_number = Utils.findRequiredViewAsType(source, R.id.wash_car_order_number, "field 'wash_car_order_number'", TextView.class);
    target.wash_car_order_detail_top_layout = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_top_layout, "field 'wash_car_order_detail_top_layout'", LinearLayout.class);
    target.order_carwash_price = Utils.findRequiredViewAsType(source, R.id.order_carwash_price, "field 'order_carwash_price'", TextView.class);
    target.order_carwash_price_two = Utils.findRequiredViewAsType(source, R.id.order_carwash_price_two, "field 'order_carwash_price_two'", TextView.class);
    target.orderCarwashShopmoney = Utils.findRequiredViewAsType(source, R.id.order_carwash_shopmoney, "field 'orderCarwashShopmoney'", TextView.class);
    target.wash_car_order_create_time = Utils.findRequiredViewAsType(source, R.id.wash_car_order_create_time, "field 'wash_car_order_create_time'", TextView.class);
    target.orderCarwashUbiDeduction = Utils.findRequiredViewAsType(source, R.id.order_carwash_ubi_deduction, "field 'orderCarwashUbiDeduction'", TextView.class);
    target.order_carwash_card_amount = Utils.findRequiredViewAsType(source, R.id.order_carwash_card_amount, "field 'order_carwash_card_amount'", TextView.class);
    target.wash_car_order_detail_bottom_layout = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_bottom_layout, "field 'wash_car_order_detail_bottom_layout'", LinearLayout.class);
    target.wash_car_order_detail_btn1 = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_btn1, "field 'wash_car_order_detail_btn1'", TextView.class);
    target.wash_car_order_detail_btn2 = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_btn2, "field 'wash_car_order_detail_btn2'", TextView.class);
    // Found and cast in two steps so one View serves the typed field, the stored reference and the
    // listener; the description names both field and method so an error mentions both.
    view = Utils.findRequiredView(source, R.id.gain_coupon_washcar, "field 'gain_coupon_washcar' and method 'gainCouponClick'");
    target.gain_coupon_washcar = Utils.castView(view, R.id.gain_coupon_washcar, "field 'gain_coupon_washcar'", ImageView.class);
    view7f0a04d9 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until a re-enable
    // step posted to the main thread has run, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through to the activity's handler.
        target.gainCouponClick(clicked);
      }
    });
    target.order_effective_date_layout = Utils.findRequiredViewAsType(source, R.id.order_effective_date_layout, "field 'order_effective_date_layout'", LinearLayout.class);
    target.order_carwash_effective_date = Utils.findRequiredViewAsType(source, R.id.order_carwash_effective_date, "field 'order_carwash_effective_date'", TextView.class);
    target.order_carwash_alreadycomment = Utils.findRequiredViewAsType(source, R.id.order_carwash_alreadycomment, "field 'order_carwash_alreadycomment'", LinearLayout.class);
    target.wash_car_order_detail_image = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_image, "field 'wash_car_order_detail_image'", RoundedCornerImageView.class);
    target.wash_car_order_detail_phone = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_phone, "field 'wash_car_order_detail_phone'", TextView.class);
    target.wash_car_order_detail_ratingbar = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_ratingbar, "field 'wash_car_order_detail_ratingbar'", RatingBar.class);
    target.wash_car_order_detail_time = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_time, "field 'wash_car_order_detail_time'", TextView.class);
    target.wash_car_order_detail_content = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_content, "field 'wash_car_order_detail_content'", TextView.class);
    target.wash_car_order_detail_girdview = Utils.findRequiredViewAsType(source, R.id.wash_car_order_detail_girdview, "field 'wash_car_order_detail_girdview'", CustomGirdView.class);
    target.order_wash_car_pay_orgin = Utils.findRequiredViewAsType(source, R.id.order_wash_car_pay_orgin, "field 'order_wash_car_pay_orgin'", TextView.class);
    target.pay_wash_car_dikou_all = Utils.findRequiredViewAsType(source, R.id.pay_wash_car_dikou_all, "field 'pay_wash_car_dikou_all'", TextView.class);
    // The submit button is routed to the activity method login_btn, not a method named after the
    // button.
    view = Utils.findRequiredView(source, R.id.submit_wash_car_order_btn, "field 'submit_wash_car_order_btn' and method 'login_btn'");
    target.submit_wash_car_order_btn = Utils.castView(view, R.id.submit_wash_car_order_btn, "field 'submit_wash_car_order_btn'", TextView.class);
    view7f0a0dfc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Forwards the click on the submit button to login_btn.
        target.login_btn(clicked);
      }
    });
    // For the m_ fields, the field name differs from the layout id; error messages use the field
    // name.
    target.m_countDown = Utils.findRequiredViewAsType(source, R.id.wash_car_count_down, "field 'm_countDown'", TextView.class);
    target.wash_car_order_pay_way_layout = Utils.findRequiredViewAsType(source, R.id.wash_car_order_pay_way_layout, "field 'wash_car_order_pay_way_layout'", LinearLayout.class);
    target.order_carwash_payfs = Utils.findRequiredViewAsType(source, R.id.order_carwash_payfs, "field 'order_carwash_payfs'", TextView.class);
    target.pay_wash_car_order_layout = Utils.findRequiredViewAsType(source, R.id.pay_wash_car_order_layout, "field 'pay_wash_car_order_layout'", LinearLayout.class);
    target.wash_car_detail_info_layout = Utils.findRequiredViewAsType(source, R.id.wash_car_detail_info_layout, "field 'wash_car_detail_info_layout'", LinearLayout.class);
    target.order_carwash_shopname = Utils.findRequiredViewAsType(source, R.id.order_carwash_shopname, "field 'order_carwash_shopname'", TextView.class);
    target.order_carwash_carwashstauts = Utils.findRequiredViewAsType(source, R.id.order_carwash_carwashstauts, "field 'order_carwash_carwashstauts'", TextView.class);
    target.m_shopIcon = Utils.findRequiredViewAsType(source, R.id.wash_car_del_shop_icon, "field 'm_shopIcon'", RoundImageView.class);
    target.order_carwash_shop_add = Utils.findRequiredViewAsType(source, R.id.order_carwash_shop_add, "field 'order_carwash_shop_add'", TextView.class);
    target.wash_cardel_call = Utils.findRequiredViewAsType(source, R.id.wash_cardel_call, "field 'wash_cardel_call'", ImageView.class);
    target.m_orderStausText = Utils.findRequiredViewAsType(source, R.id.wash_car_del_order_status, "field 'm_orderStausText'", TextView.class);
    target.m_codeRel = Utils.findRequiredViewAsType(source, R.id.wash_car_del_two_img, "field 'm_codeRel'", LinearLayout.class);
    target.wash_car_expire_count_down = Utils.findRequiredViewAsType(source, R.id.wash_car_expire_count_down, "field 'wash_car_expire_count_down'", TextView.class);
    target.m_codeText = Utils.findRequiredViewAsType(source, R.id.wash_car_del_code, "field 'm_codeText'", TextView.class);
    target.m_codeImg = Utils.findRequiredViewAsType(source, R.id.wash_car_del_two_bit, "field 'm_codeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local so the shared field can be cleared before the activity's fields are
    // touched.
    WashCarOrderDelActivity target = this.target;
    // A second unbind on the same binding fails here instead of clearing an already-cleared
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even if a later step throws, the binding counts as unbound.
    this.target = null;

    // Each view field is nulled so the activity no longer holds the views after unbinding.
    target.wash_car_order_number = null;
    target.wash_car_order_detail_top_layout = null;
    target.order_carwash_price = null;
    target.order_carwash_price_two = null;
    target.orderCarwashShopmoney = null;
    target.wash_car_order_create_time = null;
    target.orderCarwashUbiDeduction = null;
    target.order_carwash_card_amount = null;
    target.wash_car_order_detail_bottom_layout = null;
    target.wash_car_order_detail_btn1 = null;
    target.wash_car_order_detail_btn2 = null;
    target.gain_coupon_washcar = null;
    target.order_effective_date_layout = null;
    target.order_carwash_effective_date = null;
    target.order_carwash_alreadycomment = null;
    target.wash_car_order_detail_image = null;
    target.wash_car_order_detail_phone = null;
    target.wash_car_order_detail_ratingbar = null;
    target.wash_car_order_detail_time = null;
    target.wash_car_order_detail_content = null;
    target.wash_car_order_detail_girdview = null;
    target.order_wash_car_pay_orgin = null;
    target.pay_wash_car_dikou_all = null;
    target.submit_wash_car_order_btn = null;
    target.m_countDown = null;
    target.wash_car_order_pay_way_layout = null;
    target.order_carwash_payfs = null;
    target.pay_wash_car_order_layout = null;
    target.wash_car_detail_info_layout = null;
    target.order_carwash_shopname = null;
    target.order_carwash_carwashstauts = null;
    target.m_shopIcon = null;
    target.order_carwash_shop_add = null;
    target.wash_cardel_call = null;
    target.m_orderStausText = null;
    target.m_codeRel = null;
    target.wash_car_expire_count_down = null;
    target.m_codeText = null;
    target.m_codeImg = null;

    // Listeners are removed because each anonymous listener holds the activity; the stored views
    // are then dropped as well.
    view7f0a04d9.setOnClickListener(null);
    view7f0a04d9 = null;
    view7f0a0dfc.setOnClickListener(null);
    view7f0a0dfc = null;
  }
}
