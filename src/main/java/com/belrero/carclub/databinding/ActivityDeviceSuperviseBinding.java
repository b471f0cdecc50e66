/*
 * Binds the layout activity_device_supervise, which nests two included sub-layouts and a
 * RecyclerView. bind finds each included root by id and wraps it with that sub-layout's own
 * binding class, so two of the fields expose nested bindings rather than raw views. The
 * RecyclerView is looked up directly. A missing id in this layout ends the labelled block and
 * throws a NullPointerException naming it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityDeviceSuperviseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, so its views are reached through this object's fields rather than by
   * searching the outer root.
   */
  @NonNull
  public final ItemDeviceAssociationBinding clDefaultDeviceInfo;

  @NonNull
  public final ListHeaderViewAddRecorderBinding clNotDefaultDeviceInfo;

  @NonNull
  public final RecyclerView rvDeviceSuperviseConfig;

  private ActivityDeviceSuperviseBinding(@NonNull LinearLayout rootView,
      @NonNull ItemDeviceAssociationBinding clDefaultDeviceInfo,
      @NonNull ListHeaderViewAddRecorderBinding clNotDefaultDeviceInfo,
      @NonNull RecyclerView rvDeviceSuperviseConfig) {
    this.rootView = rootView;
    this.clDefaultDeviceInfo = clDefaultDeviceInfo;
    this.clNotDefaultDeviceInfo = clNotDefaultDeviceInfo;
    this.rvDeviceSuperviseConfig = rvDeviceSuperviseConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceSuperviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSuperviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_device_supervise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSuperviseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_default_device_info;
      // Looked up as a plain View because the nested binding's bind, not this class, decides the
      // child view types.
      View clDefaultDeviceInfo = rootView.findViewById(id);
      if (clDefaultDeviceInfo == null) {
        break missingId;
      }
      // Called before the next lookup, so anything this call throws surfaces before
      // cl_not_default_device_info and the RecyclerView are checked.
      ItemDeviceAssociationBinding binding_clDefaultDeviceInfo = ItemDeviceAssociationBinding.bind(clDefaultDeviceInfo);

      id = R.id.cl_not_default_device_info;
      View clNotDefaultDeviceInfo = rootView.findViewById(id);
      if (clNotDefaultDeviceInfo == null) {
        break missingId;
      }
      // As above, but for the second include. The outer id is not involved in this call, so a
      // failure inside it is not reported through the message at the end of this method.
      ListHeaderViewAddRecorderBinding binding_clNotDefaultDeviceInfo = ListHeaderViewAddRecorderBinding.bind(clNotDefaultDeviceInfo);

      id = R.id.rv_device_supervise_config;
      // The only direct child lookup here, cast on assignment to RecyclerView.
      RecyclerView rvDeviceSuperviseConfig = rootView.findViewById(id);
      if (rvDeviceSuperviseConfig == null) {
        break missingId;
      }

      // Stores the nested bindings, not the raw include roots found above; the root must be a
      // LinearLayout for the cast.
      return new ActivityDeviceSuperviseBinding((LinearLayout) rootView,
          binding_clDefaultDeviceInfo, binding_clNotDefaultDeviceInfo, rvDeviceSuperviseConfig);
    }
    // Only ids checked in this method reach here, through the labelled break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
