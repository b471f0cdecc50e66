/*
 * Connects DeviceSuperviseActivity's seven annotated fields (six layout views plus the config
 * RecyclerView) to the views found under a given root, and clears them on unbind. The
 * single-argument form searches the activity window's decor view. unbind can run only once, after
 * which the fields are null.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class DeviceSuperviseActivity_ViewBinding implements Unbinder {
  private DeviceSuperviseActivity target;

  public DeviceSuperviseActivity_ViewBinding(DeviceSuperviseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceSuperviseActivity_ViewBinding(DeviceSuperviseActivity target, View source) {
    this.target = target;

    target.cl_not_default_device_info = Utils.findRequiredViewAsType(source, R.id.cl_not_default_device_info, "field 'cl_not_default_device_info'", ConstraintLayout.class);
    target.cl_default_device_info = Utils.findRequiredViewAsType(source, R.id.cl_default_device_info, "field 'cl_default_device_info'", ConstraintLayout.class);
    target.tv_recorder_number = Utils.findRequiredViewAsType(source, R.id.tv_recorder_number, "field 'tv_recorder_number'", TextView.class);
    target.tv_plate_number = Utils.findRequiredViewAsType(source, R.id.tv_plate_number, "field 'tv_plate_number'", TextView.class);
    target.tv_card_number = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tv_card_number'", TextView.class);
    target.tv_default_flag = Utils.findRequiredViewAsType(source, R.id.tv_default_flag, "field 'tv_default_flag'", TextView.class);
    // The id rv_device_supervise_config maps to the field named recyclerView, so the quoted
    // description uses the field name, not the id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_device_supervise_config, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceSuperviseActivity target = this.target;
    // Reading target into a local variable before nulling it lets the fields still be cleared,
    // while any later call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cl_not_default_device_info = null;
    target.cl_default_device_info = null;
    target.tv_recorder_number = null;
    target.tv_plate_number = null;
    target.tv_card_number = null;
    target.tv_default_flag = null;
    target.recyclerView = null;
  }
}
