/*
 * Binds the layout activity_device_bind_qr_code_detail to an image view and two text views.
 * inflate delegates to bind, which resolves the three ids in order and either returns the holder
 * or throws a NullPointerException carrying the resource name of the first id with no view.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityDeviceBindQrCodeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRecorderQrCode;

  @NonNull
  public final TextView tvRecorderImei;

  @NonNull
  public final TextView tvRecorderModel;

  /**
   * Private, so instances exist only through bind, after all three references have been checked as
   * non-null.
   */
  private ActivityDeviceBindQrCodeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivRecorderQrCode, @NonNull TextView tvRecorderImei,
      @NonNull TextView tvRecorderModel) {
    this.rootView = rootView;
    this.ivRecorderQrCode = ivRecorderQrCode;
    this.tvRecorderImei = tvRecorderImei;
    this.tvRecorderModel = tvRecorderModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindQrCodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a holder whose root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBindQrCodeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching is a separate
    // addView step that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_bind_qr_code_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindQrCodeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only tv_recorder_model missing, the image and IMEI lookups pass, id is
    // R.id.tv_recorder_model at the break, and the message names it.
    missingId: {
      id = R.id.iv_recorder_qr_code;
      ImageView ivRecorderQrCode = rootView.findViewById(id);
      if (ivRecorderQrCode == null) {
        break missingId;
      }

      id = R.id.tv_recorder_imei;
      TextView tvRecorderImei = rootView.findViewById(id);
      if (tvRecorderImei == null) {
        break missingId;
      }

      id = R.id.tv_recorder_model;
      TextView tvRecorderModel = rootView.findViewById(id);
      if (tvRecorderModel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another top element throws
      // ClassCastException here.
      return new ActivityDeviceBindQrCodeDetailBinding((LinearLayout) rootView, ivRecorderQrCode,
          tvRecorderImei, tvRecorderModel);
    }
    // id still holds the value from the failed lookup, since the block exits right after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
