/*
 * Binds TachographFragment's four view fields from a root view and clears them again. The
 * constructor performs every lookup, and a one-shot unbind nulls the target reference first, then
 * each field. TachographFragment gets this binding through ButterKnife.bind in onCreateContentView
 * and releases it from onDestroyView.
 */
package com.belrero.carclub.unitollrecharge.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class TachographFragment_ViewBinding implements Unbinder {
  private TachographFragment target;

  public TachographFragment_ViewBinding(TachographFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if
    // fragment_write_card_way_tachograph lacks the id or holds a view of another class.
    target.tachograph_recharge_arrival_layout = Utils.findRequiredViewAsType(source, R.id.tachograph_recharge_arrival_layout, "field 'tachograph_recharge_arrival_layout'", LinearLayout.class);
    target.tachograph_recharge_pay_way_iv = Utils.findRequiredViewAsType(source, R.id.tachograph_recharge_pay_way_iv, "field 'tachograph_recharge_pay_way_iv'", ImageView.class);
    target.tachograph_recharge_arrival_tips = Utils.findRequiredViewAsType(source, R.id.tachograph_recharge_arrival_tips, "field 'tachograph_recharge_arrival_tips'", TextView.class);
    target.write_card_to_home = Utils.findRequiredViewAsType(source, R.id.write_card_to_home, "field 'write_card_to_home'", TextView.class);
  }

  @Override
  public void unbind() {
    TachographFragment target = this.target;
    // A second unbind throws here; TachographFragment avoids this by nulling its unbinder after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tachograph_recharge_arrival_layout = null;
    target.tachograph_recharge_pay_way_iv = null;
    target.tachograph_recharge_arrival_tips = null;
    target.write_card_to_home = null;
  }
}
