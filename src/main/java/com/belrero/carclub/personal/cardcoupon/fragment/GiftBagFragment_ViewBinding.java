/*
 * Connects GiftBagFragment's five view fields to views found under a root view, and clears them
 * again. The constructor must run first: it stores the fragment and assigns each field by resource
 * id and expected type. unbind() then nulls every field and the stored target, so the fragment
 * keeps no view references.
 */
package com.belrero.carclub.personal.cardcoupon.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class GiftBagFragment_ViewBinding implements Unbinder {
  private GiftBagFragment target;

  public GiftBagFragment_ViewBinding(GiftBagFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception that uses the quoted field description if the id is
    // absent from the layout or the view has a different type.
    target.pullToRefresh = Utils.findRequiredViewAsType(source, R.id.card_coupon_refresh_listview, "field 'pullToRefresh'", MabangPullToRefresh.class);
    target.look_overtime_card_coupon = Utils.findRequiredViewAsType(source, R.id.look_overtime_card_coupon, "field 'look_overtime_card_coupon'", TextView.class);
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftBagFragment target = this.target;
    // A second unbind() call finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullToRefresh = null;
    target.look_overtime_card_coupon = null;
    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
  }
}
