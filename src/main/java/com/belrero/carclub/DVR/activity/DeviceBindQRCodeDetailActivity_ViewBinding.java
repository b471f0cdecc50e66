/*
 * Connects DeviceBindQRCodeDetailActivity's three annotated view fields to the views in its
 * layout, and releases them again. The one-argument constructor looks the views up in the window's
 * decor view. unbind clears the fields and may be called only once.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class DeviceBindQRCodeDetailActivity_ViewBinding implements Unbinder {
  private DeviceBindQRCodeDetailActivity target;

  public DeviceBindQRCodeDetailActivity_ViewBinding(DeviceBindQRCodeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceBindQRCodeDetailActivity_ViewBinding(DeviceBindQRCodeDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType puts the quoted field description into its error when the view is
    // missing or has the wrong type.
    target.iv_recorder_qr_code = Utils.findRequiredViewAsType(source, R.id.iv_recorder_qr_code, "field 'iv_recorder_qr_code'", ImageView.class);
    target.tv_recorder_model = Utils.findRequiredViewAsType(source, R.id.tv_recorder_model, "field 'tv_recorder_model'", TextView.class);
    target.tv_recorder_imei = Utils.findRequiredViewAsType(source, R.id.tv_recorder_imei, "field 'tv_recorder_imei'", TextView.class);
  }

  @Override
  public void unbind() {
    DeviceBindQRCodeDetailActivity target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_recorder_qr_code = null;
    target.tv_recorder_model = null;
    target.tv_recorder_imei = null;
  }
}
