/*
 * Wraps the activity_sensitivity_control views as typed fields: a RelativeLayout root holding a
 * CornerView, a TickMarkSeekBar and a TextView. inflate builds the tree from that layout and calls
 * bind, which finds the three views by ID in order. If all three are found, bind passes them to
 * the private constructor; otherwise it throws a NullPointerException naming the first ID that is
 * absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.DVR.widget.TickMarkSeekBar;
import com.belrero.carclub.R;
import com.belrero.carclub.widget.CornerView;

public final class ActivitySensitivityControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerView cvSensitivityControl;

  @NonNull
  public final TickMarkSeekBar tmsSensitivityControl;

  @NonNull
  public final TextView tvCurrentSensitivityGrade;

  /**
   * Private, so every instance comes from bind, with all three views already checked to be
   * non-null.
   */
  private ActivitySensitivityControlBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerView cvSensitivityControl, @NonNull TickMarkSeekBar tmsSensitivityControl,
      @NonNull TextView tvCurrentSensitivityGrade) {
    this.rootView = rootView;
    this.cvSensitivityControl = cvSensitivityControl;
    this.tmsSensitivityControl = tmsSensitivityControl;
    this.tvCurrentSensitivityGrade = tvCurrentSensitivityGrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensitivityControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensitivityControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets LayoutParams of the right type. attachToParent
    // decides separately whether to add the root, and it needs a non-null parent when true.
    View root = inflater.inflate(R.layout.activity_sensitivity_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensitivityControlBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Example: if tms_sensitivity_control is absent, cv_sensitivity_control is found, id becomes
      // R.id.tms_sensitivity_control, and the block breaks before tv_current_sensitivity_grade is
      // looked up.
      id = R.id.cv_sensitivity_control;
      CornerView cvSensitivityControl = rootView.findViewById(id);
      if (cvSensitivityControl == null) {
        break missingId;
      }

      id = R.id.tms_sensitivity_control;
      TickMarkSeekBar tmsSensitivityControl = rootView.findViewById(id);
      if (tmsSensitivityControl == null) {
        break missingId;
      }

      id = R.id.tv_current_sensitivity_grade;
      TextView tvCurrentSensitivityGrade = rootView.findViewById(id);
      if (tvCurrentSensitivityGrade == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here, so a root of another type throws
      // ClassCastException only after the three lookups have succeeded.
      return new ActivitySensitivityControlBinding((RelativeLayout) rootView, cvSensitivityControl,
          tmsSensitivityControl, tvCurrentSensitivityGrade);
    }
    // Builds the message from the package:id/name form of the failed ID. An ID these resources do
    // not know raises Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
