/*
 * Binds a layout with a ConstraintLayout root, exposing a CustomVerifyCodeView and five TextViews
 * as typed fields. inflate builds the tree and hands it to bind, which finds the six children by
 * ID in a fixed order. The first one absent ends the search with a NullPointerException that names
 * it; otherwise the private constructor stores them all.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.CustomVerifyCodeView;

/**
 * A view binding for layout file activity_unbinding_device.xml.
 */
public final class ActivityUnbindingDeviceBinding implements ViewBinding {
  /**
   * getRoot returns this with the ConstraintLayout type, so callers need no cast to reach
   * layout-specific methods.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CustomVerifyCodeView, so the assignment in bind casts the found view. A view of
   * another class with that ID would throw ClassCastException there rather than break to the
   * missing-ID message.
   */
  @NonNull
  public final CustomVerifyCodeView cvVerifyCode;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvUnbindingDevice;

  @NonNull
  public final TextView tvUnbindingDevicePhoneNumber;

  @NonNull
  public final TextView tvUnbindingDevicePlateInfo;

  private ActivityUnbindingDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomVerifyCodeView cvVerifyCode, @NonNull TextView textView1,
      @NonNull TextView tvGetVerifyCode, @NonNull TextView tvUnbindingDevice,
      @NonNull TextView tvUnbindingDevicePhoneNumber,
      @NonNull TextView tvUnbindingDevicePlateInfo) {
    this.rootView = rootView;
    this.cvVerifyCode = cvVerifyCode;
    this.textView1 = textView1;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvUnbindingDevice = tvUnbindingDevice;
    this.tvUnbindingDevicePhoneNumber = tvUnbindingDevicePhoneNumber;
    this.tvUnbindingDevicePlateInfo = tvUnbindingDevicePlateInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout's own root. Attaching happens through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_unbinding_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindingDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the ID whose lookup returned null and skips the return below.
    missingId: {
      id = R.id.cv_verify_code;
      CustomVerifyCodeView cvVerifyCode = rootView.findViewById(id);
      if (cvVerifyCode == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = rootView.findViewById(id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_unbinding_device;
      TextView tvUnbindingDevice = rootView.findViewById(id);
      if (tvUnbindingDevice == null) {
        break missingId;
      }

      id = R.id.tv_unbinding_device_phone_number;
      TextView tvUnbindingDevicePhoneNumber = rootView.findViewById(id);
      if (tvUnbindingDevicePhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_unbinding_device_plate_info;
      TextView tvUnbindingDevicePlateInfo = rootView.findViewById(id);
      if (tvUnbindingDevicePlateInfo == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityUnbindingDeviceBinding((ConstraintLayout) rootView, cvVerifyCode,
          textView1, tvGetVerifyCode, tvUnbindingDevice, tvUnbindingDevicePhoneNumber,
          tvUnbindingDevicePlateInfo);
    }
    // For example, "com.belrero.carclub:id/cv_verify_code" when the verify-code view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
