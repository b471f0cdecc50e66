/*
 * Holds the inflated fuel card recharge record layout: its LinearLayout root, a
 * MabangPullToRefresh view, a plain View and a nested binding for an included layout. inflate
 * inflates the layout and hands the root to bind. bind finds each view by id and either builds the
 * object or throws a NullPointerException naming the first missing id.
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

public final class ActivityFuelCardRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View: bind finds the included layout's root by this id and
   * wraps it with LayoutNoDataInterfaceBinding.bind.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final MabangPullToRefresh rechargeRecordPulltorefreshListview;

  /**
   * Declared as a plain View, so any view class at top_line_view is accepted.
   */
  @NonNull
  public final View topLineView;

  private ActivityFuelCardRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId,
      @NonNull MabangPullToRefresh rechargeRecordPulltorefreshListview,
      @NonNull View topLineView) {
    this.rootView = rootView;
    this.noDataInterfaceId = noDataInterfaceId;
    this.rechargeRecordPulltorefreshListview = rechargeRecordPulltorefreshListview;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. The
    // parent, when given, still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_fuel_card_recharge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelCardRechargeRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so anything it throws comes ahead of a
      // missing recharge_record_pulltorefresh_listview error.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      id = R.id.recharge_record_pulltorefresh_listview;
      MabangPullToRefresh rechargeRecordPulltorefreshListview = rootView.findViewById(id);
      if (rechargeRecordPulltorefreshListview == null) {
        break missingId;
      }

      id = R.id.top_line_view;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups.
      return new ActivityFuelCardRechargeRecordBinding((LinearLayout) rootView,
          binding_noDataInterfaceId, rechargeRecordPulltorefreshListview, topLineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
