/*
 * Binds the volume activity's tick-mark seek bar and grade label from their layout ids, and nulls
 * both fields again on unbind. The single-argument constructor searches the window's decor view.
 * unbind throws if it runs a second time.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.DVR.widget.TickMarkSeekBar;
import com.belrero.carclub.R;

public class VolumeControlActivity_ViewBinding implements Unbinder {
  private VolumeControlActivity target;

  public VolumeControlActivity_ViewBinding(VolumeControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VolumeControlActivity_ViewBinding(VolumeControlActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing or mistyped view stops binding with an exception naming
    // the field.
    target.tms_volume_control = Utils.findRequiredViewAsType(source, R.id.tms_volume_control, "field 'tms_volume_control'", TickMarkSeekBar.class);
    target.tv_current_volume_grade = Utils.findRequiredViewAsType(source, R.id.tv_current_volume_grade, "field 'tv_current_volume_grade'", TextView.class);
  }

  @Override
  public void unbind() {
    VolumeControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tms_volume_control = null;
    target.tv_current_volume_grade = null;
  }
}
