/*
 * Binds the more-banner layout, whose root is a LinearLayout, to a BannerViewPager, a
 * ConstraintLayout and three text views. inflate creates the tree from
 * R.layout.homepage_more_banner and passes the root to bind. bind finds the five children by ID in
 * a fixed order and throws on the first one that is absent. Fields are assigned once in the
 * private constructor and read directly by callers.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.gallery.views.BannerViewPager;

public final class HomepageMoreBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerVp;

  @NonNull
  public final TextView currentPositionTv;

  @NonNull
  public final ConstraintLayout recommendCl;

  @NonNull
  public final TextView recommendTv;

  @NonNull
  public final TextView totalRecommendNumTv;

  private HomepageMoreBannerBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerVp, @NonNull TextView currentPositionTv,
      @NonNull ConstraintLayout recommendCl, @NonNull TextView recommendTv,
      @NonNull TextView totalRecommendNumTv) {
    this.rootView = rootView;
    this.bannerVp = bannerVp;
    this.currentPositionTv = currentPositionTv;
    this.recommendCl = recommendCl;
    this.recommendTv = recommendTv;
    this.totalRecommendNumTv = totalRecommendNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomepageMoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomepageMoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, so the return value is the new
    // root; it is added to parent afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.homepage_more_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomepageMoreBannerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.banner_vp;
      BannerViewPager bannerVp = rootView.findViewById(id);
      if (bannerVp == null) {
        break missingId;
      }

      id = R.id.current_position_tv;
      TextView currentPositionTv = rootView.findViewById(id);
      if (currentPositionTv == null) {
        break missingId;
      }

      // Example: if banner_vp and current_position_tv exist but recommend_cl does not, the break
      // leaves id at R.id.recommend_cl and the message names it.
      id = R.id.recommend_cl;
      ConstraintLayout recommendCl = rootView.findViewById(id);
      if (recommendCl == null) {
        break missingId;
      }

      id = R.id.recommend_tv;
      TextView recommendTv = rootView.findViewById(id);
      if (recommendTv == null) {
        break missingId;
      }

      id = R.id.total_recommend_num_tv;
      TextView totalRecommendNumTv = rootView.findViewById(id);
      if (totalRecommendNumTv == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all five lookups, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      return new HomepageMoreBannerBinding((LinearLayout) rootView, bannerVp, currentPositionTv,
          recommendCl, recommendTv, totalRecommendNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
