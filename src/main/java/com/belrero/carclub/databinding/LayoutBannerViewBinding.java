/*
 * Binds R.layout.layout_banner_view: a RelativeLayout root holding a LinearLayout, washBannerDot,
 * and a ViewPager, washBannerPage. Callers get a binding from either inflate overload or by
 * calling bind on an already-inflated view. bind checks both children and only then builds the
 * instance, so a returned binding never holds a null child.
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

public final class LayoutBannerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout washBannerDot;

  @NonNull
  public final ViewPager washBannerPage;

  private LayoutBannerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout washBannerDot, @NonNull ViewPager washBannerPage) {
    this.rootView = rootView;
    this.washBannerDot = washBannerDot;
    this.washBannerPage = washBannerPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wash_banner_dot;
      LinearLayout washBannerDot = rootView.findViewById(id);
      if (washBannerDot == null) {
        break missingId;
      }

      id = R.id.wash_banner_page;
      ViewPager washBannerPage = rootView.findViewById(id);
      if (washBannerPage == null) {
        break missingId;
      }

      return new LayoutBannerViewBinding((RelativeLayout) rootView, washBannerDot, washBannerPage);
    }
    // Reached only through a break from the labeled block, with id naming the first child that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
