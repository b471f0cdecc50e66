/*
 * Gives typed access to the six child views of the item_device_association layout, whose root is a
 * ConstraintLayout. Both inflate methods pass the new tree to bind. bind looks up each child once
 * in a fixed order and either constructs the binding or throws with the name of the first absent
 * id. Fields are set once in the private constructor, so one binding always reflects a single
 * inflated tree.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemDeviceAssociationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDefaultDeviceSetting;

  @NonNull
  public final TextView tvDefaultFlag;

  @NonNull
  public final TextView tvPlateNumber;

  @NonNull
  public final TextView tvRecorderNumber;

  /**
   * Only bind calls this, and only after confirming that every view is non-null.
   */
  private ItemDeviceAssociationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRightArrow, @NonNull TextView tvCardNumber,
      @NonNull TextView tvDefaultDeviceSetting, @NonNull TextView tvDefaultFlag,
      @NonNull TextView tvPlateNumber, @NonNull TextView tvRecorderNumber) {
    this.rootView = rootView;
    this.ivRightArrow = ivRightArrow;
    this.tvCardNumber = tvCardNumber;
    this.tvDefaultDeviceSetting = tvDefaultDeviceSetting;
    this.tvDefaultFlag = tvDefaultFlag;
    this.tvPlateNumber = tvPlateNumber;
    this.tvRecorderNumber = tvRecorderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceAssociationBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree whose root has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceAssociationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added separately below, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_device_association, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceAssociationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if iv_right_arrow is present but tv_card_number is absent, the block exits after
      // the second lookup and the message names tv_card_number.
      id = R.id.iv_right_arrow;
      // The result is assigned to ImageView, so a view of another class with this id throws
      // ClassCastException rather than breaking out.
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_default_device_setting;
      TextView tvDefaultDeviceSetting = rootView.findViewById(id);
      if (tvDefaultDeviceSetting == null) {
        break missingId;
      }

      id = R.id.tv_default_flag;
      TextView tvDefaultFlag = rootView.findViewById(id);
      if (tvDefaultFlag == null) {
        break missingId;
      }

      id = R.id.tv_plate_number;
      TextView tvPlateNumber = rootView.findViewById(id);
      if (tvPlateNumber == null) {
        break missingId;
      }

      id = R.id.tv_recorder_number;
      TextView tvRecorderNumber = rootView.findViewById(id);
      if (tvRecorderNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new ItemDeviceAssociationBinding((ConstraintLayout) rootView, ivRightArrow,
          tvCardNumber, tvDefaultDeviceSetting, tvDefaultFlag, tvPlateNumber, tvRecorderNumber);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
