/*
 * Binds the activity_volume_control layout: bind finds three child views by id in a fixed order,
 * throws a NullPointerException naming the first one missing, and otherwise builds the binding
 * through the private constructor. Both inflate overloads inflate that layout and hand the root to
 * bind; the constructor call casts that root, so it must be a RelativeLayout.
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

public final class ActivityVolumeControlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CornerView cvVolumeControl;

  @NonNull
  public final TickMarkSeekBar tmsVolumeControl;

  @NonNull
  public final TextView tvCurrentVolumeGrade;

  private ActivityVolumeControlBinding(@NonNull RelativeLayout rootView,
      @NonNull CornerView cvVolumeControl, @NonNull TickMarkSeekBar tmsVolumeControl,
      @NonNull TextView tvCurrentVolumeGrade) {
    this.rootView = rootView;
    this.cvVolumeControl = cvVolumeControl;
    this.tmsVolumeControl = tmsVolumeControl;
    this.tvCurrentVolumeGrade = tvCurrentVolumeGrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root rather than parent; attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_volume_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVolumeControlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Execution goes past this block only via break, and id then holds the failed lookup; for
    // example, with cv_volume_control present but tms_volume_control absent, id stays at
    // R.id.tms_volume_control and tv_current_volume_grade is never looked up.
    missingId: {
      id = R.id.cv_volume_control;
      CornerView cvVolumeControl = rootView.findViewById(id);
      if (cvVolumeControl == null) {
        break missingId;
      }

      id = R.id.tms_volume_control;
      TickMarkSeekBar tmsVolumeControl = rootView.findViewById(id);
      if (tmsVolumeControl == null) {
        break missingId;
      }

      id = R.id.tv_current_volume_grade;
      TextView tvCurrentVolumeGrade = rootView.findViewById(id);
      if (tvCurrentVolumeGrade == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws a
      // ClassCastException here rather than the missing-view message.
      return new ActivityVolumeControlBinding((RelativeLayout) rootView, cvVolumeControl,
          tmsVolumeControl, tvCurrentVolumeGrade);
    }
    // Converts the failed int id into its resource name, so the message shows a readable id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
