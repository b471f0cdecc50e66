/*
 * Binds the view_banner_fm layout, a RelativeLayout that holds a ViewPager, a LinearLayout, a
 * TextView, an ImageView and a plain View. inflate loads the layout and calls bind. bind finds the
 * five ids in turn and throws a NullPointerException naming the first one that is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.belrero.carclub.R;

public final class ViewBannerFmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bannerVideoIv;

  @NonNull
  public final TextView fmViewBannerTitle;

  @NonNull
  public final LinearLayout indicateLayout;

  /**
   * Kept as a plain View because bind looks it up without a narrower type, so only View methods
   * are available on it without a cast.
   */
  @NonNull
  public final View videoBgView;

  @NonNull
  public final ViewPager viewPage;

  private ViewBannerFmBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bannerVideoIv,
      @NonNull TextView fmViewBannerTitle, @NonNull LinearLayout indicateLayout,
      @NonNull View videoBgView, @NonNull ViewPager viewPage) {
    this.rootView = rootView;
    this.bannerVideoIv = bannerVideoIv;
    this.fmViewBannerTitle = fmViewBannerTitle;
    this.indicateLayout = indicateLayout;
    this.videoBgView = videoBgView;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerFmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, and the root is then added by hand
   * when attachToParent is true. That case requires a non-null parent.
   */
  @NonNull
  public static ViewBannerFmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_banner_fm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that contains these ids, whether it came from inflate or from an existing
   * hierarchy. The final cast, however, requires a RelativeLayout root.
   */
  @NonNull
  public static ViewBannerFmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_video_iv;
      ImageView bannerVideoIv = rootView.findViewById(id);
      if (bannerVideoIv == null) {
        break missingId;
      }

      id = R.id.fm_viewBanner_title;
      TextView fmViewBannerTitle = rootView.findViewById(id);
      if (fmViewBannerTitle == null) {
        break missingId;
      }

      id = R.id.indicateLayout;
      LinearLayout indicateLayout = rootView.findViewById(id);
      if (indicateLayout == null) {
        break missingId;
      }

      id = R.id.video_bg_view;
      View videoBgView = rootView.findViewById(id);
      if (videoBgView == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      return new ViewBannerFmBinding((RelativeLayout) rootView, bannerVideoIv, fmViewBannerTitle,
          indicateLayout, videoBgView, viewPage);
    }
    // Example: if fm_viewBanner_title is missing, id still holds R.id.fm_viewBanner_title, so the
    // message names that id. indicateLayout, video_bg_view and viewPage are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
