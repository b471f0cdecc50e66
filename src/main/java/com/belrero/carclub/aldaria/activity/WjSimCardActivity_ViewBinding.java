/*
 * Assigns WjSimCardActivity's five SIM detail labels from their layout ids and nulls them on
 * unbind.
 */
package com.belrero.carclub.aldaria.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class WjSimCardActivity_ViewBinding implements Unbinder {
  private WjSimCardActivity target;

  public WjSimCardActivity_ViewBinding(WjSimCardActivity target) {
    // The search root is the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each label is required; a missing id or a view that is not a TextView makes the lookup throw,
   * and the message names the field.
   */
  public WjSimCardActivity_ViewBinding(WjSimCardActivity target, View source) {
    this.target = target;

    target.tv_sim_card_iccid = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_iccid, "field 'tv_sim_card_iccid'", TextView.class);
    target.tv_sim_card_operator = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_operator, "field 'tv_sim_card_operator'", TextView.class);
    target.tv_sim_card_signal_intensity = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_signal_intensity, "field 'tv_sim_card_signal_intensity'", TextView.class);
    target.tv_sim_card_network_signal_type = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_network_signal_type, "field 'tv_sim_card_network_signal_type'", TextView.class);
    target.tv_sim_card_apn = Utils.findRequiredViewAsType(source, R.id.tv_sim_card_apn, "field 'tv_sim_card_apn'", TextView.class);
  }

  @Override
  public void unbind() {
    WjSimCardActivity target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity keeps no view references
    // after unbinding.
    target.tv_sim_card_iccid = null;
    target.tv_sim_card_operator = null;
    target.tv_sim_card_signal_intensity = null;
    target.tv_sim_card_network_signal_type = null;
    target.tv_sim_card_apn = null;
  }
}
