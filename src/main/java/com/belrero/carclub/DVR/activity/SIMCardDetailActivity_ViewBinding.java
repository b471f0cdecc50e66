/*
 * Binds the five SIM detail TextViews of SIMCardDetailActivity by id under a root view and clears
 * them again in unbind(). The one-argument constructor roots the search at the window's decor
 * view, so the content view must already be set. A missing or differently typed view throws
 * IllegalStateException from the lookup.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class SIMCardDetailActivity_ViewBinding implements Unbinder {
  private SIMCardDetailActivity target;

  public SIMCardDetailActivity_ViewBinding(SIMCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SIMCardDetailActivity_ViewBinding(SIMCardDetailActivity target, View source) {
    this.target = target;

    target.tv_sim_card_iccid = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_iccid, "field 'tv_sim_card_iccid'", TextView.class);
    target.tv_sim_card_operator = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_operator, "field 'tv_sim_card_operator'", TextView.class);
    target.tv_sim_card_signal_intensity = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_signal_intensity, "field 'tv_sim_card_signal_intensity'", TextView.class);
    target.tv_sim_card_network_signal_type = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_network_signal_type, "field 'tv_sim_card_network_signal_type'", TextView.class);
    target.tv_sim_card_apn = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_apn, "field 'tv_sim_card_apn'", TextView.class);
  }

  @Override
  public void unbind() {
    SIMCardDetailActivity target = this.target;
    // Only one unbind() per instance is allowed; the target is cleared first so a repeat call
    // throws here, and afterwards the activity's five label fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sim_card_iccid = null;
    target.tv_sim_card_operator = null;
    target.tv_sim_card_signal_intensity = null;
    target.tv_sim_card_network_signal_type = null;
    target.tv_sim_card_apn = null;
  }
}
