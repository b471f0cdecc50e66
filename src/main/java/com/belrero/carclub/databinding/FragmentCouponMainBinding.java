/*
 * Binds the fragment_coupon_main layout to typed fields. inflate parses the layout and passes its
 * top view to bind. bind looks up the view pager and the tab strip by id, then builds the holder,
 * or throws a NullPointerException naming the first id it could not find. getRoot gives back the
 * LinearLayout at the top of the tree.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public final class FragmentCouponMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager couponMainViewpager;

  @NonNull
  public final PagerSlidingTabStrip pagerTabStrip;

  private FragmentCouponMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager couponMainViewpager, @NonNull PagerSlidingTabStrip pagerTabStrip) {
    this.rootView = rootView;
    this.couponMainViewpager = couponMainViewpager;
    this.pagerTabStrip = pagerTabStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here even when attaching, so that root is the layout's own
    // top view rather than parent, which is what bind needs; parent still supplies layout params.
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_coupon_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.coupon_main_viewpager;
      ViewPager couponMainViewpager = rootView.findViewById(id);
      if (couponMainViewpager == null) {
        break missingId;
      }

      id = R.id.pager_tab_strip;
      PagerSlidingTabStrip pagerTabStrip = rootView.findViewById(id);
      if (pagerTabStrip == null) {
        break missingId;
      }

      return new FragmentCouponMainBinding((LinearLayout) rootView, couponMainViewpager,
          pagerTabStrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
