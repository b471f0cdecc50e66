/*
 * Exposes the LinearLayout and the ViewPager of the view_banner_main layout under a RelativeLayout
 * root. Its field names and ids match two of those in ViewBannerFmBinding, but each class searches
 * only within the root it is given.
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

public final class ViewBannerMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout indicateLayout;

  @NonNull
  public final ViewPager viewPage;

  private ViewBannerMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout indicateLayout, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.indicateLayout = indicateLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for LayoutParams. Attaching, when asked for, happens
   * through parent.addView, so a null parent must come with attachToParent false.
   */
  @NonNull
  public static ViewBannerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up indicateLayout first, then viewPage. A missing id throws NullPointerException, and a
   * root that is not a RelativeLayout throws ClassCastException at the cast.
   */
  @NonNull
  public static ViewBannerMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicateLayout;
      LinearLayout indicateLayout = rootView.findViewById(id);
      if (indicateLayout == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      return new ViewBannerMainBinding((RelativeLayout) rootView, indicateLayout, viewPage);
    }
    // The first id found missing is turned into its resource name for the message; for example, a
    // missing viewPage gives a message ending in id/viewPage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
