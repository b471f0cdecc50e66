/*
 * Wraps the activity_select_read_card_balance views: the LinearLayout root and three ImageViews
 * found by ID. inflate builds the tree and calls bind. bind looks the three up in a fixed order
 * and builds the binding only if all are present; otherwise it throws a NullPointerException
 * naming the first ID that is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivitySelectReadCardBalanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectReadCardBalanceBack;

  @NonNull
  public final ImageView selectReadCardBalanceBluetooth;

  @NonNull
  public final ImageView selectReadCardBalanceNfc;

  /**
   * Private, so instances come only from bind, and they only ever hold the three ImageViews it
   * found.
   */
  private ActivitySelectReadCardBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectReadCardBalanceBack,
      @NonNull ImageView selectReadCardBalanceBluetooth,
      @NonNull ImageView selectReadCardBalanceNfc) {
    this.rootView = rootView;
    this.selectReadCardBalanceBack = selectReadCardBalanceBack;
    this.selectReadCardBalanceBluetooth = selectReadCardBalanceBluetooth;
    this.selectReadCardBalanceNfc = selectReadCardBalanceNfc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectReadCardBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectReadCardBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root from the parent's LayoutParams without
    // adding it. A true attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_select_read_card_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectReadCardBalanceBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Example: if only selectReadCardBalanceNfc is absent, the first two lookups succeed, id
      // ends as R.id.selectReadCardBalanceNfc, and the error names that ID.
      id = R.id.selectReadCardBalanceBack;
      ImageView selectReadCardBalanceBack = rootView.findViewById(id);
      if (selectReadCardBalanceBack == null) {
        break missingId;
      }

      id = R.id.selectReadCardBalanceBluetooth;
      ImageView selectReadCardBalanceBluetooth = rootView.findViewById(id);
      if (selectReadCardBalanceBluetooth == null) {
        break missingId;
      }

      id = R.id.selectReadCardBalanceNfc;
      ImageView selectReadCardBalanceNfc = rootView.findViewById(id);
      if (selectReadCardBalanceNfc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a root of another type throws
      // ClassCastException after all three lookups succeed.
      return new ActivitySelectReadCardBalanceBinding((LinearLayout) rootView,
          selectReadCardBalanceBack, selectReadCardBalanceBluetooth, selectReadCardBalanceNfc);
    }
    // Turns the failed ID into its package:id/name form. An ID unknown to these resources would
    // raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
