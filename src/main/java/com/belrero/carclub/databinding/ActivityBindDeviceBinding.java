/*
 * Holds typed references to the three child views of a device-binding layout rooted at a
 * LinearLayout: a button-like TextView, an image and a text input. inflate builds the view tree
 * and passes it to bind, which finds each child by ID in order and throws on the first one
 * missing; only then does the private constructor store them.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

/**
 * 绑定设备activity
 */
public final class ActivityBindDeviceBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind fills it by casting the view it is given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 绑定设备button
   */
  @NonNull
  public final TextView bindDeviceBtn;

  /**
   * 扫描二维码image
   */
  @NonNull
  public final ImageView bindDeviceScanQrCode;

  /**
   * 设备号
   */
  @NonNull
  public final EditText bindDeviceSurfaceNum;

  private ActivityBindDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView bindDeviceBtn,
      @NonNull ImageView bindDeviceScanQrCode, @NonNull EditText bindDeviceSurfaceNum) {
    this.rootView = rootView;
    this.bindDeviceBtn = bindDeviceBtn;
    this.bindDeviceScanQrCode = bindDeviceScanQrCode;
    this.bindDeviceSurfaceNum = bindDeviceSurfaceNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent is, so the return value is the layout
    // root and not the parent; the optional attach follows through addView.
    View root = inflater.inflate(R.layout.activity_bind_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindDeviceBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // On a failed lookup, control breaks out of this block with id naming the missing view; e.g.
    // if bind_device_scan_qr_code is absent, bind_device_btn was already found but the exception
    // reports the QR-code ID.
    missingId: {
      id = R.id.bind_device_btn;
      TextView bindDeviceBtn = rootView.findViewById(id);
      if (bindDeviceBtn == null) {
        break missingId;
      }

      id = R.id.bind_device_scan_qr_code;
      ImageView bindDeviceScanQrCode = rootView.findViewById(id);
      if (bindDeviceScanQrCode == null) {
        break missingId;
      }

      id = R.id.bind_device_surface_num;
      EditText bindDeviceSurfaceNum = rootView.findViewById(id);
      if (bindDeviceSurfaceNum == null) {
        break missingId;
      }

      return new ActivityBindDeviceBinding((LinearLayout) rootView, bindDeviceBtn,
          bindDeviceScanQrCode, bindDeviceSurfaceNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
