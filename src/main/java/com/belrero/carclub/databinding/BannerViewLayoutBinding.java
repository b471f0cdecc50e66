/*
 * Binds banner_view_layout: a RelativeLayout root holding a ConstraintLayout, a LinearLayout
 * indicator row and a ViewPager. bind finds the three children by id and checks them in that
 * order. The root appears twice: getRoot returns rootView_, and the public rootView field holds
 * the same object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

public final class BannerViewLayoutBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this apart from the public rootView field; bind passes the same
   * view to both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ConstraintLayout bannerCl;

  @NonNull
  public final LinearLayout lineIndicator;

  /**
   * This is the same object as rootView_, taken from the root directly rather than by lookup, so
   * it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;

  private BannerViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bannerCl, @NonNull LinearLayout lineIndicator,
      @NonNull RelativeLayout rootView0, @NonNull ViewPager viewPager) {
    this.rootView_ = rootView;
    this.bannerCl = bannerCl;
    this.lineIndicator = lineIndicator;
    this.rootView = rootView0;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.banner_cl;
      ConstraintLayout bannerCl = rootView.findViewById(id);
      if (bannerCl == null) {
        break missingId;
      }

      id = R.id.lineIndicator;
      LinearLayout lineIndicator = rootView.findViewById(id);
      if (lineIndicator == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException before viewPager is checked.
      RelativeLayout rootView0 = (RelativeLayout) rootView;

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new BannerViewLayoutBinding((RelativeLayout) rootView, bannerCl, lineIndicator,
          rootView0, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
