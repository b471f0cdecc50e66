/*
 * Binds the fragment_hp_main layout: a ConstraintLayout root plus four children found by ID, with
 * homeViewFragment pointing at the root itself. The inflate overloads build the tree and pass it
 * to bind. bind constructs the binding only when every lookup succeeds; otherwise it throws,
 * naming the first ID it could not find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPMainRecyclerView;
import com.belrero.carclub.homepage.widget.HPPullToRefreshRelativeLayout;

public final class FragmentHpMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout coverView;

  @NonNull
  public final ConstraintLayout homeViewFragment;

  @NonNull
  public final LinearLayout homepageMallPushLayout;

  @NonNull
  public final HPPullToRefreshRelativeLayout pullToRefreshLayout;

  @NonNull
  public final HPMainRecyclerView xRecyclerView;

  /**
   * When called from bind, rootView and homeViewFragment are the same object.
   */
  private FragmentHpMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout coverView, @NonNull ConstraintLayout homeViewFragment,
      @NonNull LinearLayout homepageMallPushLayout,
      @NonNull HPPullToRefreshRelativeLayout pullToRefreshLayout,
      @NonNull HPMainRecyclerView xRecyclerView) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.homeViewFragment = homeViewFragment;
    this.homepageMallPushLayout = homepageMallPushLayout;
    this.pullToRefreshLayout = pullToRefreshLayout;
    this.xRecyclerView = xRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHpMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attach is false. Attaching
    // by hand just below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_hp_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHpMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. For example, if only pull_to_refresh_layout is
    // absent, this holds R.id.pull_to_refresh_layout when the block is left.
    int id;
    missingId: {
      id = R.id.cover_view;
      FrameLayout coverView = rootView.findViewById(id);
      if (coverView == null) {
        break missingId;
      }

      // Not looked up, because the root is itself this view. The cast throws ClassCastException
      // unless the layout root is a ConstraintLayout. id is left unchanged here, so a later
      // failure still reports its own ID.
      ConstraintLayout homeViewFragment = (ConstraintLayout) rootView;

      id = R.id.homepage_mall_push_layout;
      LinearLayout homepageMallPushLayout = rootView.findViewById(id);
      if (homepageMallPushLayout == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh_layout;
      HPPullToRefreshRelativeLayout pullToRefreshLayout = rootView.findViewById(id);
      if (pullToRefreshLayout == null) {
        break missingId;
      }

      id = R.id.x_recycler_view;
      HPMainRecyclerView xRecyclerView = rootView.findViewById(id);
      if (xRecyclerView == null) {
        break missingId;
      }

      // Passes the root twice, once as the binding root and once as homeViewFragment.
      return new FragmentHpMainBinding((ConstraintLayout) rootView, coverView, homeViewFragment,
          homepageMallPushLayout, pullToRefreshLayout, xRecyclerView);
    }
    // Reached only through a break. It converts the stored ID to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
