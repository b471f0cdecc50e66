/*
 * Assigns WjSensitivityActivity's seek bar and grade label fields from their layout ids, and nulls
 * them again on unbind.
 */
package com.belrero.carclub.aldaria.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.DVR.widget.TickMarkSeekBar;
import com.belrero.carclub.R;

public class WjSensitivityActivity_ViewBinding implements Unbinder {
  private WjSensitivityActivity target;

  public WjSensitivityActivity_ViewBinding(WjSensitivityActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WjSensitivityActivity_ViewBinding(WjSensitivityActivity target, View source) {
    this.target = target;

    target.tms_sensitivity_control = Utils.findRequiredViewAsType(source, R.id.tms_sensitivity_control, "field 'tms_sensitivity_control'", TickMarkSeekBar.class);
    target.tv_current_sensitivity_grade = Utils.findRequiredViewAsType(source, R.id.tv_current_sensitivity_grade, "field 'tv_current_sensitivity_grade'", TextView.class);
  }

  @Override
  public void unbind() {
    WjSensitivityActivity target = this.target;
    // unbind works only once; a second call throws because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tms_sensitivity_control = null;
    target.tv_current_sensitivity_grade = null;
  }
}
