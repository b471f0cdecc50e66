/*
 * Binds the views of the open-card payment detail screen onto fields of the activity, and later
 * clears them again. The constructor looks up each view by resource id under a root view and
 * assigns it to the matching field. unbind nulls the same fields so the activity no longer holds
 * the views. Build it only after the activity's layout is set, because every lookup is required
 * and fails when the id is absent.
 */
package com.belrero.carclub.activity.opencard.gf;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class GfOpenCardPayDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * released.
   */
  private GfOpenCardPayDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window can be found.
   */
  public GfOpenCardPayDetailActivity_ViewBinding(GfOpenCardPayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GfOpenCardPayDetailActivity_ViewBinding(GfOpenCardPayDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.actiobarTitle = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'actiobarTitle'", TextView.class);
    target.tab_actiobar_leftimage = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_leftimage, "field 'tab_actiobar_leftimage'", ImageView.class);
    target.tabActionLeft = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionLeft'", LinearLayout.class);
    target.gf_pay_order_number_text = Utils.findRequiredViewAsType(source, R.id.gf_pay_order_number_text, "field 'gf_pay_order_number_text'", TextView.class);
    target.gf_open_card_pay_date = Utils.findRequiredViewAsType(source, R.id.gf_open_card_pay_date, "field 'gf_open_card_pay_date'", TextView.class);
    target.gf_open_card_pay_status = Utils.findRequiredViewAsType(source, R.id.gf_open_card_pay_status, "field 'gf_open_card_pay_status'", TextView.class);
    target.gf_open_card_pay_name = Utils.findRequiredViewAsType(source, R.id.gf_open_card_pay_name, "field 'gf_open_card_pay_name'", TextView.class);
    target.gf_open_card_pay_tiaoxingma = Utils.findRequiredViewAsType(source, R.id.gf_open_card_pay_tiaoxingma, "field 'gf_open_card_pay_tiaoxingma'", ImageView.class);
    target.gf_open_card_pay_phone = Utils.findRequiredViewAsType(source, R.id.gf_open_card_pay_phone, "field 'gf_open_card_pay_phone'", TextView.class);
    target.gf_open_card_pay_car_number = Utils.findRequiredViewAsType(source, R.id.gf_open_card_pay_car_number, "field 'gf_open_card_pay_car_number'", TextView.class);
    // The field name and the resource id differ here; the id, not the field name, decides which
    // view is bound.
    target.m_cancel = Utils.findRequiredViewAsType(source, R.id.order_list_guang_fa_cancel, "field 'm_cancel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GfOpenCardPayDetailActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actiobarTitle = null;
    target.tab_actiobar_leftimage = null;
    target.tabActionLeft = null;
    target.gf_pay_order_number_text = null;
    target.gf_open_card_pay_date = null;
    target.gf_open_card_pay_status = null;
    target.gf_open_card_pay_name = null;
    target.gf_open_card_pay_tiaoxingma = null;
    target.gf_open_card_pay_phone = null;
    target.gf_open_card_pay_car_number = null;
    target.m_cancel = null;
  }
}
