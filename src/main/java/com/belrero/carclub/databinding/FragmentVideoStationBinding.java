/*
 * Gives typed access to the fragment_video_station layout: a MabangPullToRefresh and an included
 * no-data layout held as a LayoutNoDataInterfaceBinding. bind looks up the include first and the
 * refresh view second, so when both are absent, the include's id is the one named in the
 * NullPointerException.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class FragmentVideoStationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding built from the included layout's root, not the root View itself.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding nodataInterfaceId;

  @NonNull
  public final MabangPullToRefresh refreshListView;

  private FragmentVideoStationBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataInterfaceBinding nodataInterfaceId,
      @NonNull MabangPullToRefresh refreshListView) {
    this.rootView = rootView;
    this.nodataInterfaceId = nodataInterfaceId;
    this.refreshListView = refreshListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the returned view is the layout root that bind expects, even
    // when a parent is given.
    View root = inflater.inflate(R.layout.fragment_video_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nodata_interface_id;
      View nodataInterfaceId = rootView.findViewById(R.id.nodata_interface_id);
      if (nodataInterfaceId == null) {
        break missingId;
      }
      // The nested bind runs before refreshListView is looked up, so an exception from it ends
      // binding before that check.
      LayoutNoDataInterfaceBinding binding_nodataInterfaceId = LayoutNoDataInterfaceBinding.bind(nodataInterfaceId);

      id = R.id.refreshListView;
      MabangPullToRefresh refreshListView = rootView.findViewById(R.id.refreshListView);
      if (refreshListView == null) {
        break missingId;
      }

      return new FragmentVideoStationBinding((LinearLayout) rootView, binding_nodataInterfaceId,
          refreshListView);
    }
    // The message uses the full resource name from getResourceName rather than the raw number, so
    // the missing id can be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
