/*
 * Wraps the view_banner_home layout, exposing its LinearLayout and its ViewPager by id, with the
 * RelativeLayout root available from getRoot. bind finds both views or throws a
 * NullPointerException naming whichever id was missing first.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

public final class ViewBannerHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout homeBannerLayout;

  @NonNull
  public final ViewPager homeBannerVp;

  private ViewBannerHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout homeBannerLayout, @NonNull ViewPager homeBannerVp) {
    this.rootView = rootView;
    this.homeBannerLayout = homeBannerLayout;
    this.homeBannerVp = homeBannerVp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it with
   * addView after being inflated with attachToRoot false.
   */
  @NonNull
  public static ViewBannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerHomeBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break out of missingId, it identifies the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.home_banner_layout;
      LinearLayout homeBannerLayout = rootView.findViewById(id);
      if (homeBannerLayout == null) {
        break missingId;
      }

      id = R.id.home_banner_vp;
      ViewPager homeBannerVp = rootView.findViewById(id);
      if (homeBannerVp == null) {
        break missingId;
      }

      return new ViewBannerHomeBinding((RelativeLayout) rootView, homeBannerLayout, homeBannerVp);
    }
    // Example: with home_banner_layout missing, home_banner_vp is never searched and the message
    // reports the resource name of home_banner_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
