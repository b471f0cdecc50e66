/*
 * Connects the volume screen's tick-mark seek bar and level label to its fields by id under the
 * given root, throwing if either is missing or has another type, and clears both on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.belrero.carclub.aldaria.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.DVR.widget.TickMarkSeekBar;
import com.belrero.carclub.R;

public class WjVolumeControlActivity_ViewBinding implements Unbinder {
  private WjVolumeControlActivity target;

  public WjVolumeControlActivity_ViewBinding(WjVolumeControlActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WjVolumeControlActivity_ViewBinding(WjVolumeControlActivity target, View source) {
    this.target = target;

    target.tms_volume_control = Utils.findRequiredViewAsType(source, R.id.tms_volume_control, "field 'tms_volume_control'", TickMarkSeekBar.class);
    target.tv_current_volume_grade = Utils.findRequiredViewAsType(source, R.id.tv_current_volume_grade, "field 'tv_current_volume_grade'", TextView.class);
  }

  @Override
  public void unbind() {
    WjVolumeControlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tms_volume_control = null;
    target.tv_current_volume_grade = null;
  }
}
