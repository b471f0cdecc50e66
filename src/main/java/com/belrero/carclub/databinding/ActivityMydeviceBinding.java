/*
 * Binds the activity_mydevice layout: a pull-to-refresh list from the handmark library, an
 * included no-data layout wrapped in LayoutNoDataInterfaceBinding, and a plain View. bind checks
 * the three IDs in order, throws naming the first absent one, and needs a LinearLayout root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belrero.carclub.R;

public final class ActivityMydeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Its ID, my_device_refresh_listView, mixes case, so the R.id constant must keep that exact
   * spelling.
   */
  @NonNull
  public final PullToRefreshListView myDeviceRefreshListView;

  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final View topLineView;

  private ActivityMydeviceBinding(@NonNull LinearLayout rootView,
      @NonNull PullToRefreshListView myDeviceRefreshListView,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId, @NonNull View topLineView) {
    this.rootView = rootView;
    this.myDeviceRefreshListView = myDeviceRefreshListView;
    this.noDataInterfaceId = noDataInterfaceId;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMydeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMydeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so a given parent's layout params still apply. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mydevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMydeviceBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it naming the missing view.
    int id;
    missingId: {
      id = R.id.my_device_refresh_listView;
      PullToRefreshListView myDeviceRefreshListView = rootView.findViewById(id);
      if (myDeviceRefreshListView == null) {
        break missingId;
      }

      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // The nested binding is made before top_line_view is checked. If that ID is missing, the
      // exception discards it.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      id = R.id.top_line_view;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      return new ActivityMydeviceBinding((LinearLayout) rootView, myDeviceRefreshListView,
          binding_noDataInterfaceId, topLineView);
    }
    // For example, a missing top_line_view leaves id at R.id.top_line_view, and the message ends
    // with that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
