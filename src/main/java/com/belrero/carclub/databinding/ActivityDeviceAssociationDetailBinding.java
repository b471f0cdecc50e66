/*
 * Binds the layout activity_device_association_detail to six LinearLayout rows and one text view,
 * all of them required. inflate creates the tree and delegates to bind. bind looks up each id in
 * turn and keeps the current id, so the first null lookup is reported by resource name in a
 * NullPointerException. On success, the private constructor stores every reference once, and
 * getRoot returns the same LinearLayout that bind cast from its argument.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityDeviceAssociationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each row is typed LinearLayout, so changing a row's XML element to another ViewGroup makes
   * bind throw ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public final LinearLayout llDeviceBindingQRCode;

  @NonNull
  public final LinearLayout llModifyVehicleInformation;

  @NonNull
  public final LinearLayout llMoreRecorderSetting;

  @NonNull
  public final LinearLayout llParkingSensingSensitivitySetting;

  @NonNull
  public final LinearLayout llUnbindingDevice;

  @NonNull
  public final LinearLayout llWifiPwdSetting;

  /**
   * The only TextView in this binding; turning it into a widget outside the TextView hierarchy
   * breaks bind at the assignment cast.
   */
  @NonNull
  public final TextView tvImeiCode;

  private ActivityDeviceAssociationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeviceBindingQRCode, @NonNull LinearLayout llModifyVehicleInformation,
      @NonNull LinearLayout llMoreRecorderSetting,
      @NonNull LinearLayout llParkingSensingSensitivitySetting,
      @NonNull LinearLayout llUnbindingDevice, @NonNull LinearLayout llWifiPwdSetting,
      @NonNull TextView tvImeiCode) {
    this.rootView = rootView;
    this.llDeviceBindingQRCode = llDeviceBindingQRCode;
    this.llModifyVehicleInformation = llModifyVehicleInformation;
    this.llMoreRecorderSetting = llMoreRecorderSetting;
    this.llParkingSensingSensitivitySetting = llParkingSensingSensitivitySetting;
    this.llUnbindingDevice = llUnbindingDevice;
    this.llWifiPwdSetting = llWifiPwdSetting;
    this.tvImeiCode = tvImeiCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceAssociationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root, because the three-argument overload is given a null parent and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceAssociationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built; attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_device_association_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceAssociationDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for which id gets reported. With both ll_wifi_pwd_setting and
      // tv_imei_code missing, id equals R.id.ll_wifi_pwd_setting at the break, so the message
      // names the wifi row, and the text view's absence shows up only after that row is restored
      // and bind runs again.
      id = R.id.ll_device_binding_QR_code;
      LinearLayout llDeviceBindingQRCode = rootView.findViewById(id);
      if (llDeviceBindingQRCode == null) {
        break missingId;
      }

      id = R.id.ll_modify_vehicle_information;
      LinearLayout llModifyVehicleInformation = rootView.findViewById(id);
      if (llModifyVehicleInformation == null) {
        break missingId;
      }

      id = R.id.ll_more_recorder_setting;
      LinearLayout llMoreRecorderSetting = rootView.findViewById(id);
      if (llMoreRecorderSetting == null) {
        break missingId;
      }

      id = R.id.ll_parking_sensing_sensitivity_setting;
      LinearLayout llParkingSensingSensitivitySetting = rootView.findViewById(id);
      if (llParkingSensingSensitivitySetting == null) {
        break missingId;
      }

      id = R.id.ll_unbinding_device;
      LinearLayout llUnbindingDevice = rootView.findViewById(id);
      if (llUnbindingDevice == null) {
        break missingId;
      }

      id = R.id.ll_wifi_pwd_setting;
      LinearLayout llWifiPwdSetting = rootView.findViewById(id);
      if (llWifiPwdSetting == null) {
        break missingId;
      }

      id = R.id.tv_imei_code;
      TextView tvImeiCode = rootView.findViewById(id);
      if (tvImeiCode == null) {
        break missingId;
      }

      // Runs only after all seven lookups returned non-null views; the root itself must be a
      // LinearLayout or the cast throws.
      return new ActivityDeviceAssociationDetailBinding((LinearLayout) rootView,
          llDeviceBindingQRCode, llModifyVehicleInformation, llMoreRecorderSetting,
          llParkingSensingSensitivitySetting, llUnbindingDevice, llWifiPwdSetting, tvImeiCode);
    }
    // Converts the id captured at the break into its resource name so the failure points at a
    // specific view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
