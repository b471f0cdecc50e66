/*
 * Binds a layout with a LinearLayout root, a CheckBox, three ImageViews and three LinearLayouts
 * whose names end in 48, 72 and 96, and one further LinearLayout. inflate creates the tree
 * unattached, optionally adds it to the parent, and passes the root to bind. bind resolves the
 * eight children in the listed order and returns an instance holding them, or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityMonitorTimeBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbParkingMode;

  @NonNull
  public final ImageView ivTime48;

  @NonNull
  public final ImageView ivTime72;

  @NonNull
  public final ImageView ivTime96;

  @NonNull
  public final LinearLayout llTime48;

  @NonNull
  public final LinearLayout llTime72;

  @NonNull
  public final LinearLayout llTime96;

  @NonNull
  public final LinearLayout monitorTimeLl;

  private ActivityMonitorTimeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbParkingMode, @NonNull ImageView ivTime48, @NonNull ImageView ivTime72,
      @NonNull ImageView ivTime96, @NonNull LinearLayout llTime48, @NonNull LinearLayout llTime72,
      @NonNull LinearLayout llTime96, @NonNull LinearLayout monitorTimeLl) {
    this.rootView = rootView;
    this.cbParkingMode = cbParkingMode;
    this.ivTime48 = ivTime48;
    this.ivTime72 = ivTime72;
    this.ivTime96 = ivTime96;
    this.llTime48 = llTime48;
    this.llTime72 = llTime72;
    this.llTime96 = llTime96;
    this.monitorTimeLl = monitorTimeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMonitorTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMonitorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's own root rather than the
    // parent; bind depends on receiving that root.
    View root = inflater.inflate(R.layout.activity_monitor_time, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMonitorTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a null check breaks out, id names the failing
    // view. The order is fixed: with both iv_time_72 and ll_time_48 absent, iv_time_72 is reported
    // because it is looked up first.
    missingId: {
      id = R.id.cb_parking_mode;
      CheckBox cbParkingMode = (CheckBox) rootView.findViewById(id);
      if (cbParkingMode == null) {
        break missingId;
      }

      id = R.id.iv_time_48;
      ImageView ivTime48 = (ImageView) rootView.findViewById(id);
      if (ivTime48 == null) {
        break missingId;
      }

      id = R.id.iv_time_72;
      ImageView ivTime72 = (ImageView) rootView.findViewById(id);
      if (ivTime72 == null) {
        break missingId;
      }

      id = R.id.iv_time_96;
      ImageView ivTime96 = (ImageView) rootView.findViewById(id);
      if (ivTime96 == null) {
        break missingId;
      }

      id = R.id.ll_time_48;
      LinearLayout llTime48 = (LinearLayout) rootView.findViewById(id);
      if (llTime48 == null) {
        break missingId;
      }

      id = R.id.ll_time_72;
      LinearLayout llTime72 = (LinearLayout) rootView.findViewById(id);
      if (llTime72 == null) {
        break missingId;
      }

      id = R.id.ll_time_96;
      LinearLayout llTime96 = (LinearLayout) rootView.findViewById(id);
      if (llTime96 == null) {
        break missingId;
      }

      id = R.id.monitor_time_ll;
      LinearLayout monitorTimeLl = (LinearLayout) rootView.findViewById(id);
      if (monitorTimeLl == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a LinearLayout is only detected after
      // every child lookup has succeeded.
      return new ActivityMonitorTimeBinding((LinearLayout) rootView, cbParkingMode, ivTime48,
          ivTime72, ivTime96, llTime48, llTime72, llTime96, monitorTimeLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
