/*
 * Binds the five annotated view fields of CardCouponsbeOverdueActivity to views found by id
 * through ButterKnife's Utils, and clears them again in unbind. The one-argument constructor
 * searches the window's decor view, so setContentView must have run first. findRequiredViewAsType
 * fails when a view is missing or has a different type.
 */
package com.belrero.carclub.personal.cardcoupon.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class CardCouponsbeOverdueActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private CardCouponsbeOverdueActivity target;

  public CardCouponsbeOverdueActivity_ViewBinding(CardCouponsbeOverdueActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardCouponsbeOverdueActivity_ViewBinding(CardCouponsbeOverdueActivity target, View source) {
    this.target = target;

    target.pulltorefresh = Utils.findRequiredViewAsType(source, R.id.card_coupon_refresh_listview, "field 'pulltorefresh'", MabangPullToRefresh.class);
    target.look_overtime_card_coupon = Utils.findRequiredViewAsType(source, R.id.look_overtime_card_coupon, "field 'look_overtime_card_coupon'", TextView.class);
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardCouponsbeOverdueActivity target = this.target;
    // A second unbind call throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pulltorefresh = null;
    target.look_overtime_card_coupon = null;
    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
  }
}
