/*
 * Binds activity_wallet_consumption_details, which holds a pull-to-refresh view, a plain View and
 * the view found under no_data_interface_id. That last view is wrapped by
 * LayoutNoDataInterfaceBinding.bind, so its field holds a nested binding, not the View. Lookups
 * run in a fixed order, and the first missing id ends bind with a NullPointerException naming it.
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

public final class ActivityWalletConsumptionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MabangPullToRefresh consumptionDetailsPulltorefreshlistview;

  /**
   * Holds the nested binding, so the included layout's children are reached through this object;
   * its root is the view found with id no_data_interface_id.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final View topLineView;

  private ActivityWalletConsumptionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MabangPullToRefresh consumptionDetailsPulltorefreshlistview,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId, @NonNull View topLineView) {
    this.rootView = rootView;
    this.consumptionDetailsPulltorefreshlistview = consumptionDetailsPulltorefreshlistview;
    this.noDataInterfaceId = noDataInterfaceId;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletConsumptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; any attach to parent happens by hand
    // afterwards.
    View root = inflater.inflate(R.layout.activity_wallet_consumption_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletConsumptionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // With pull-to-refresh found but no_data_interface_id absent, the break leaves id at
      // R.id.no_data_interface_id, and neither the nested bind nor the top_line_view lookup runs.
      id = R.id.consumption_details_pulltorefreshlistview;
      MabangPullToRefresh consumptionDetailsPulltorefreshlistview = rootView.findViewById(id);
      if (consumptionDetailsPulltorefreshlistview == null) {
        break missingId;
      }

      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above and before top_line_view is searched,
      // so any exception it throws propagates first, even when top_line_view is also absent.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      id = R.id.top_line_view;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      return new ActivityWalletConsumptionDetailsBinding((LinearLayout) rootView,
          consumptionDetailsPulltorefreshlistview, binding_noDataInterfaceId, topLineView);
    }
    // Reached only through a break; id names the lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
