/*
 * Connects SensitivityControlActivity's two annotated view fields to the views with matching ids
 * under a root view, which defaults to the window's decor view, and clears them on unbind. Each
 * lookup throws if the id is absent or the view has another type.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.DVR.widget.TickMarkSeekBar;
import com.belrero.carclub.R;

public class SensitivityControlActivity_ViewBinding implements Unbinder {
  private SensitivityControlActivity target;

  public SensitivityControlActivity_ViewBinding(SensitivityControlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SensitivityControlActivity_ViewBinding(SensitivityControlActivity target, View source) {
    this.target = target;

    target.tms_sensitivity_control = Utils.findRequiredViewAsType(source, R.id.tms_sensitivity_control, "field 'tms_sensitivity_control'", TickMarkSeekBar.class);
    target.tv_current_sensitivity_grade = Utils.findRequiredViewAsType(source, R.id.tv_current_sensitivity_grade, "field 'tv_current_sensitivity_grade'", TextView.class);
  }

  @Override
  public void unbind() {
    SensitivityControlActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tms_sensitivity_control = null;
    target.tv_current_sensitivity_grade = null;
  }
}
