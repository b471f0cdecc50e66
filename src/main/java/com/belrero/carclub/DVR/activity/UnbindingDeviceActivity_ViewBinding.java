/*
 * Connects UnbindingDeviceActivity's five annotated view fields to the views with the same ids,
 * looking them up in the window's decor view unless another root is given. Each lookup throws if
 * the id is missing or the view has another type. unbind clears all five fields so the activity no
 * longer holds its views.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.CustomVerifyCodeView;

public class UnbindingDeviceActivity_ViewBinding implements Unbinder {
  private UnbindingDeviceActivity target;

  public UnbindingDeviceActivity_ViewBinding(UnbindingDeviceActivity target) {
    // Uses the decor view as root, so it must run after setContentView has installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  public UnbindingDeviceActivity_ViewBinding(UnbindingDeviceActivity target, View source) {
    this.target = target;

    target.tv_unbinding_device_plate_info = Utils.findRequiredViewAsType(source, R.id.tv_unbinding_device_plate_info, "field 'tv_unbinding_device_plate_info'", TextView.class);
    target.tv_unbinding_device_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_unbinding_device_phone_number, "field 'tv_unbinding_device_phone_number'", TextView.class);
    target.tv_get_verify_code = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'tv_get_verify_code'", TextView.class);
    target.cv_verify_code = Utils.findRequiredViewAsType(source, R.id.cv_verify_code, "field 'cv_verify_code'", CustomVerifyCodeView.class);
    target.tv_unbinding_device = Utils.findRequiredViewAsType(source, R.id.tv_unbinding_device, "field 'tv_unbinding_device'", TextView.class);
  }

  @Override
  public void unbind() {
    UnbindingDeviceActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_unbinding_device_plate_info = null;
    target.tv_unbinding_device_phone_number = null;
    target.tv_get_verify_code = null;
    target.cv_verify_code = null;
    target.tv_unbinding_device = null;
  }
}
