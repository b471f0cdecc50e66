/*
 * Wraps the wallet points details layout so callers reach its child views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the tree from
 * R.layout.activity_wallet_points_details and pass its root to bind. bind finds each required
 * child by id, wraps the two included sub-layouts in their own binding classes, and throws if any
 * child is absent. An instance holds only references fixed at construction, and getRoot returns
 * the outer LinearLayout.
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

public final class ActivityWalletPointsDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NodataInterfaceBinding integralDetailNodata;

  @NonNull
  public final MabangPullToRefresh integralDetailRefreshlistview;

  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivityWalletPointsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull NodataInterfaceBinding integralDetailNodata,
      @NonNull MabangPullToRefresh integralDetailRefreshlistview,
      @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.integralDetailNodata = integralDetailNodata;
    this.integralDetailRefreshlistview = integralDetailRefreshlistview;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletPointsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletPointsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. False keeps
    // the inflater from attaching it, and the explicit addView below does that when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_points_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletPointsDetailsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.integral_detail_nodata;
      View integralDetailNodata = rootView.findViewById(id);
      if (integralDetailNodata == null) {
        break missingId;
      }
      // The included layout's root is wrapped by NodataInterfaceBinding.bind, so the field exposes
      // that binding rather than the raw view.
      NodataInterfaceBinding binding_integralDetailNodata = NodataInterfaceBinding.bind(integralDetailNodata);

      id = R.id.integral_detail_refreshlistview;
      MabangPullToRefresh integralDetailRefreshlistview = (MabangPullToRefresh) rootView.findViewById(id);
      if (integralDetailRefreshlistview == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      return new ActivityWalletPointsDetailsBinding((LinearLayout) rootView,
          binding_integralDetailNodata, integralDetailRefreshlistview, binding_tabActionbarId);
    }
    // This is reached only through a break, so id holds the first lookup that returned null. For
    // example, if the nodata view is present but the refresh list view is not, the message ends
    // with the resource name of integral_detail_refreshlistview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
