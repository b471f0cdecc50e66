/*
 * Gives typed access to the activity_unitollbill_layout layout, which holds an included no-data
 * section and a MabangPullToRefresh view. Both inflate overloads funnel into bind, which binds the
 * include through LayoutNoDataInterfaceBinding, finds the pull-to-refresh view, and returns the
 * binding or throws when either is absent.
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

public final class ActivityUnitollbillLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included no-data section is held as its own binding, so its children are reached through
   * this object.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding nodataInterfaceId;

  @NonNull
  public final MabangPullToRefresh pullToRefresh;

  private ActivityUnitollbillLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataInterfaceBinding nodataInterfaceId,
      @NonNull MabangPullToRefresh pullToRefresh) {
    this.rootView = rootView;
    this.nodataInterfaceId = nodataInterfaceId;
    this.pullToRefresh = pullToRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitollbillLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitollbillLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the layout's own root is what gets bound. It is added to
    // parent afterwards only on request, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_unitollbill_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitollbillLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.nodata_interface_id;
      View nodataInterfaceId = rootView.findViewById(id);
      if (nodataInterfaceId == null) {
        break missingId;
      }
      // The nested bind runs before the pull-to-refresh lookup, so a failure inside the included
      // layout is reported first.
      LayoutNoDataInterfaceBinding binding_nodataInterfaceId = LayoutNoDataInterfaceBinding.bind(nodataInterfaceId);

      id = R.id.pullToRefresh;
      // The view under this ID must be a MabangPullToRefresh, or the cast fails.
      MabangPullToRefresh pullToRefresh = (MabangPullToRefresh) rootView.findViewById(id);
      if (pullToRefresh == null) {
        break missingId;
      }

      // Succeeds only when both views were found and the root is a LinearLayout.
      return new ActivityUnitollbillLayoutBinding((LinearLayout) rootView,
          binding_nodataInterfaceId, pullToRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
