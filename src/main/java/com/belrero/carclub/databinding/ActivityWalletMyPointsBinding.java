/*
 * Binds activity_wallet_my_points: the view with id tab_actionbar_id is wrapped in its own
 * TabActionbarBinding, and wallet_my_points_points is kept as a TextView. Either inflate overload
 * passes the root to bind. bind throws a NullPointerException naming the first id not found;
 * otherwise it returns the binding with the root cast to LinearLayout.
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

public final class ActivityWalletMyPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding for the included tree rather than the View itself; its root is the
   * view found under tab_actionbar_id.
   */
  @NonNull
  public final TabActionbarBinding tabActionbarId;

  @NonNull
  public final TextView walletMyPointsPoints;

  private ActivityWalletMyPointsBinding(@NonNull LinearLayout rootView,
      @NonNull TabActionbarBinding tabActionbarId, @NonNull TextView walletMyPointsPoints) {
    this.rootView = rootView;
    this.tabActionbarId = tabActionbarId;
    this.walletMyPointsPoints = walletMyPointsPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletMyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself; an attach, if requested, is done below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_wallet_my_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletMyPointsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_actionbar_id;
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      // The nested bind runs between the two lookups, so any exception from it propagates before
      // wallet_my_points_points is searched.
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      id = R.id.wallet_my_points_points;
      TextView walletMyPointsPoints = rootView.findViewById(id);
      if (walletMyPointsPoints == null) {
        break missingId;
      }

      // Receives the nested binding, not the raw tab_actionbar_id view, and casts the root only
      // now that both lookups succeeded.
      return new ActivityWalletMyPointsBinding((LinearLayout) rootView, binding_tabActionbarId,
          walletMyPointsPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
