/*
 * Binds the activity_deposit_layout layout, rooted at a LinearLayout, to its one child
 * MabangPullToRefresh view. inflate loads it unattached, adds it to the parent when asked, and
 * calls bind, which returns the binding or throws naming the missing ID.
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

public final class ActivityDepositLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MabangPullToRefresh, so the layout element with this ID must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MabangPullToRefresh depositLayoutPulltorefresh;

  private ActivityDepositLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MabangPullToRefresh depositLayoutPulltorefresh) {
    this.rootView = rootView;
    this.depositLayoutPulltorefresh = depositLayoutPulltorefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the returned view is the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_deposit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup, id can hold nothing but deposit_layout_pulltorefresh when the throw
    // runs.
    int id;
    missingId: {
      id = R.id.deposit_layout_pulltorefresh;
      MabangPullToRefresh depositLayoutPulltorefresh = rootView.findViewById(id);
      if (depositLayoutPulltorefresh == null) {
        break missingId;
      }

      return new ActivityDepositLayoutBinding((LinearLayout) rootView,
          depositLayoutPulltorefresh);
    }
    // The message carries the full resource name, ending in id/deposit_layout_pulltorefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
