/*
 * Binds the activity_parity_driving_license_dialog layout, a LinearLayout root holding one
 * required ImageView. inflate builds the view tree, and bind looks up
 * parity_driving_license_prompt_image. bind returns a new instance, or throws a
 * NullPointerException naming that ID when it is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityParityDrivingLicenseDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView parityDrivingLicensePromptImage;

  private ActivityParityDrivingLicenseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView parityDrivingLicensePromptImage) {
    this.rootView = rootView;
    this.parityDrivingLicensePromptImage = parityDrivingLicensePromptImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParityDrivingLicenseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParityDrivingLicenseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; with attachToParent true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_parity_driving_license_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParityDrivingLicenseDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // With a single lookup, id can only ever name parity_driving_license_prompt_image when the
    // error below is thrown.
    missingId: {
      id = R.id.parity_driving_license_prompt_image;
      ImageView parityDrivingLicensePromptImage = rootView.findViewById(id);
      if (parityDrivingLicensePromptImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown even though the image was found.
      return new ActivityParityDrivingLicenseDialogBinding((LinearLayout) rootView,
          parityDrivingLicensePromptImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
