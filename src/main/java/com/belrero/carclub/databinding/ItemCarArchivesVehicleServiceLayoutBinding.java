/*
 * Binds the item_car_archives_vehicle_service_layout layout: inflate creates the view tree, bind
 * finds three TextViews under the LinearLayout root by ID, and the private constructor stores them
 * as final fields. Lookups run in a fixed order and stop at the first absent ID, which bind
 * reports in a NullPointerException naming that ID.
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

public final class ItemCarArchivesVehicleServiceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carArchivesVehicleServiceContent;

  /**
   * Declared as TextView, and findViewById's generic result is cast to that type when assigned in
   * bind, so the layout must put a TextView or subclass under car_archives_vehicle_service_iv or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView carArchivesVehicleServiceIv;

  @NonNull
  public final TextView carArchivesVehicleServiceName;

  private ItemCarArchivesVehicleServiceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carArchivesVehicleServiceContent,
      @NonNull TextView carArchivesVehicleServiceIv,
      @NonNull TextView carArchivesVehicleServiceName) {
    this.rootView = rootView;
    this.carArchivesVehicleServiceContent = carArchivesVehicleServiceContent;
    this.carArchivesVehicleServiceIv = carArchivesVehicleServiceIv;
    this.carArchivesVehicleServiceName = carArchivesVehicleServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarArchivesVehicleServiceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarArchivesVehicleServiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_archives_vehicle_service_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, since it is dereferenced only when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarArchivesVehicleServiceLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      id = R.id.car_archives_vehicle_service_content;
      TextView carArchivesVehicleServiceContent = rootView.findViewById(id);
      if (carArchivesVehicleServiceContent == null) {
        break missingId;
      }

      id = R.id.car_archives_vehicle_service_iv;
      TextView carArchivesVehicleServiceIv = rootView.findViewById(id);
      if (carArchivesVehicleServiceIv == null) {
        break missingId;
      }

      id = R.id.car_archives_vehicle_service_name;
      TextView carArchivesVehicleServiceName = rootView.findViewById(id);
      if (carArchivesVehicleServiceName == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, as this layout's root is; binding
      // any other view throws ClassCastException even after all three lookups succeed.
      return new ItemCarArchivesVehicleServiceLayoutBinding((LinearLayout) rootView,
          carArchivesVehicleServiceContent, carArchivesVehicleServiceIv,
          carArchivesVehicleServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
