/*
 * Wraps a layout with a LinearLayout root that holds three TextViews and two WheelView pickers,
 * giving typed references to each. Either inflate method builds the view tree and hands it to
 * bind. bind looks up all five children by ID and builds the holder only when every one is found;
 * otherwise it throws, naming the missing ID. Fields are final and set once, so a binding never
 * changes after construction.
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
import com.belrero.carclub.wheel.WheelView;

public final class CustomPeccancyCarcodeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView peccancyCarcodeCancelBtn;

  @NonNull
  public final WheelView peccancyCarcodeCityWv;

  @NonNull
  public final WheelView peccancyCarcodeProvinceWv;

  @NonNull
  public final TextView peccancyCarcodeSureBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CustomPeccancyCarcodeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull TextView peccancyCarcodeCancelBtn,
      @NonNull WheelView peccancyCarcodeCityWv, @NonNull WheelView peccancyCarcodeProvinceWv,
      @NonNull TextView peccancyCarcodeSureBtn) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.peccancyCarcodeCancelBtn = peccancyCarcodeCancelBtn;
    this.peccancyCarcodeCityWv = peccancyCarcodeCityWv;
    this.peccancyCarcodeProvinceWv = peccancyCarcodeProvinceWv;
    this.peccancyCarcodeSureBtn = peccancyCarcodeSureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPeccancyCarcodeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPeccancyCarcodeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always receives the layout's own root rather
    // than the parent. When attaching is requested, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.custom_peccancy_carcode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPeccancyCarcodeDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups run in declaration order, so with several views absent the message names the
    // earliest. For example, if dialog_title is present but the cancel view is absent, the error
    // reports peccancy_carcode_cancel_btn.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.peccancy_carcode_cancel_btn;
      TextView peccancyCarcodeCancelBtn = rootView.findViewById(id);
      if (peccancyCarcodeCancelBtn == null) {
        break missingId;
      }

      id = R.id.peccancy_carcode_city_wv;
      WheelView peccancyCarcodeCityWv = rootView.findViewById(id);
      if (peccancyCarcodeCityWv == null) {
        break missingId;
      }

      id = R.id.peccancy_carcode_province_wv;
      WheelView peccancyCarcodeProvinceWv = rootView.findViewById(id);
      if (peccancyCarcodeProvinceWv == null) {
        break missingId;
      }

      id = R.id.peccancy_carcode_sure_btn;
      TextView peccancyCarcodeSureBtn = rootView.findViewById(id);
      if (peccancyCarcodeSureBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new CustomPeccancyCarcodeDialogBinding((LinearLayout) rootView, dialogTitle,
          peccancyCarcodeCancelBtn, peccancyCarcodeCityWv, peccancyCarcodeProvinceWv,
          peccancyCarcodeSureBtn);
    }
    // getResourceName turns the integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
