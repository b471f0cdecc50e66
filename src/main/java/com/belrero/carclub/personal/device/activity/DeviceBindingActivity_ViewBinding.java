/*
 * Wires the three view fields of DeviceBindingActivity from a view tree and attaches debounced
 * click listeners that forward taps on the scan icon and the bind button to scanQRCodeClick and
 * bindClick. The two clickable views are kept in fields so that unbind can detach their listeners.
 * unbind nulls the activity fields and may run only once.
 */
package com.belrero.carclub.personal.device.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class DeviceBindingActivity_ViewBinding implements Unbinder {
  private DeviceBindingActivity target;

  private View view2131362242;

  private View view2131362241;

  public DeviceBindingActivity_ViewBinding(DeviceBindingActivity target) {
    // With no explicit source, views are searched from the window's decor view, so the layout must
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceBindingActivity_ViewBinding(final DeviceBindingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bind_device_scan_qr_code, "field 'bind_device_scan_qr_code' and method 'scanQRCodeClick'");
    target.bind_device_scan_qr_code = Utils.castView(view, R.id.bind_device_scan_qr_code, "field 'bind_device_scan_qr_code'", ImageView.class);
    view2131362242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.scanQRCodeClick(clicked);
      }
    });
    target.bind_device_surface_num = Utils.findRequiredViewAsType(source, R.id.bind_device_surface_num, "field 'bind_device_surface_num'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bind_device_btn, "field 'bind_device_btn' and method 'bindClick'");
    target.bind_device_btn = Utils.castView(view, R.id.bind_device_btn, "field 'bind_device_btn'", TextView.class);
    view2131362241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.bindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceBindingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bind_device_scan_qr_code = null;
    target.bind_device_surface_num = null;
    target.bind_device_btn = null;

    // Removing the listeners drops their references to the activity, which they captured as the
    // final target.
    view2131362242.setOnClickListener(null);
    view2131362242 = null;
    view2131362241.setOnClickListener(null);
    view2131362241 = null;
  }
}
