/*
 * Assigns each view field of WjSettingsActivity from its layout id and nulls all of them on
 * unbind, so the activity stops holding its views. The one-argument constructor searches the
 * activity's window; the two-argument one searches a given root view.
 */
package com.belrero.carclub.aldaria.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class WjSettingsActivity_ViewBinding implements Unbinder {
  private WjSettingsActivity target;

  public WjSettingsActivity_ViewBinding(WjSettingsActivity target) {
    // Uses the decor view as the search root, so every bound view must belong to the activity's
    // current layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredViewAsType throws if the id is absent under source or
   * the view is not of the stated class, and the quoted field name appears in that error.
   */
  public WjSettingsActivity_ViewBinding(WjSettingsActivity target, View source) {
    this.target = target;

    // The bound types must match the layout: checkboxes for the toggles, LinearLayout for the rows
    // and TextView for the value labels.
    target.cb_sound_recording = Utils.findRequiredViewAsType(source, R.id.cb_sound_recording, "field 'cb_sound_recording'", CheckBox.class);
    target.ll_video_recording_duration = Utils.findRequiredViewAsType(source, R.id.ll_video_recording_duration, "field 'll_video_recording_duration'", LinearLayout.class);
    target.tv_video_recording_duration = Utils.findRequiredViewAsType(source, R.id.tv_video_recording_duration, "field 'tv_video_recording_duration'", TextView.class);
    target.ll_video_sensing_sensitivity = Utils.findRequiredViewAsType(source, R.id.ll_video_sensing_sensitivity, "field 'll_video_sensing_sensitivity'", LinearLayout.class);
    target.tv_video_sensing_sensitivity_grade = Utils.findRequiredViewAsType(source, R.id.tv_video_sensing_sensitivity_grade, "field 'tv_video_sensing_sensitivity_grade'", TextView.class);
    target.ll_wifi_live_resolution = Utils.findRequiredViewAsType(source, R.id.ll_wifi_live_resolution, "field 'll_wifi_live_resolution'", LinearLayout.class);
    target.tv_wifi_live_resolution = Utils.findRequiredViewAsType(source, R.id.tv_wifi_live_resolution, "field 'tv_wifi_live_resolution'", TextView.class);
    target.tv_bind_wifi_name = Utils.findRequiredViewAsType(source, R.id.tv_bind_wifi_name, "field 'tv_bind_wifi_name'", TextView.class);
    target.tv_bind_wifi_pwd = Utils.findRequiredViewAsType(source, R.id.tv_bind_wifi_pwd, "field 'tv_bind_wifi_pwd'", TextView.class);
    target.cb_cloud_electronic_dog = Utils.findRequiredViewAsType(source, R.id.cb_cloud_electronic_dog, "field 'cb_cloud_electronic_dog'", CheckBox.class);
    target.ll_recorder_volume = Utils.findRequiredViewAsType(source, R.id.ll_recorder_volume, "field 'll_recorder_volume'", LinearLayout.class);
    target.ll_monitor_time = Utils.findRequiredViewAsType(source, R.id.ll_monitor_time, "field 'll_monitor_time'", LinearLayout.class);
    target.tv_recorder_volume = Utils.findRequiredViewAsType(source, R.id.tv_recorder_volume, "field 'tv_recorder_volume'", TextView.class);
    // SIM, formatting, factory-reset and upgrade entries are bound only as row containers; they
    // have no value label here.
    target.ll_sim_card = Utils.findRequiredViewAsType(source, R.id.ll_sim_card, "field 'll_sim_card'", LinearLayout.class);
    target.ll_memory_card_formatting = Utils.findRequiredViewAsType(source, R.id.ll_memory_card_formatting, "field 'll_memory_card_formatting'", LinearLayout.class);
    target.ll_restore_factory_settings = Utils.findRequiredViewAsType(source, R.id.ll_restore_factory_settings, "field 'll_restore_factory_settings'", LinearLayout.class);
    target.ll_recorder_upgrade = Utils.findRequiredViewAsType(source, R.id.ll_recorder_upgrade, "field 'll_recorder_upgrade'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local first, so its fields can still be nulled after the
    // binding's own reference is cleared.
    WjSettingsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor has a matching null here; a newly bound field needs a
    // line in both places.
    target.cb_sound_recording = null;
    target.ll_video_recording_duration = null;
    target.tv_video_recording_duration = null;
    target.ll_video_sensing_sensitivity = null;
    target.tv_video_sensing_sensitivity_grade = null;
    target.ll_wifi_live_resolution = null;
    target.tv_wifi_live_resolution = null;
    target.tv_bind_wifi_name = null;
    target.tv_bind_wifi_pwd = null;
    target.cb_cloud_electronic_dog = null;
    target.ll_recorder_volume = null;
    target.ll_monitor_time = null;
    target.tv_recorder_volume = null;
    target.ll_sim_card = null;
    target.ll_memory_card_formatting = null;
    target.ll_restore_factory_settings = null;
    target.ll_recorder_upgrade = null;
  }
}
