/*
 * Holds the views of the layout_homepage_template_tab layout: a LinearLayout root, an
 * HPBannerView, a RoundImageView, content and title containers, a TabHorizontalScrollView with a
 * RecyclerView, two edge ImageViews, four TextViews and a plain View. Both inflate methods inflate
 * the layout and pass the result to bind, which can also be called on an existing tree. bind
 * checks thirteen ids in a fixed order, starting with the two banner ids. It returns a fully
 * populated object, or throws a NullPointerException that names the first id not found.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;
import com.belrero.carclub.homepage.widget.HPBannerView;
import com.belrero.carclub.homepage.widget.TabHorizontalScrollView;

public final class LayoutHomepageTemplateTabBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * HPBannerView and RoundImageView are custom view classes, and bind requires the views with
   * these ids to be of exactly those classes or their subclasses.
   */
  @NonNull
  public final HPBannerView bannerBottomAdvert;

  @NonNull
  public final RoundImageView bannerBottomAdvertOne;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TabHorizontalScrollView tabHorizontalScrollView;

  @NonNull
  public final ImageView tabLeftEdgeIv;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final ImageView tabRightEdgeIv;

  @NonNull
  public final TextView tvBottomMoreText;

  @NonNull
  public final TextView tvTabTemplateSubTitle;

  @NonNull
  public final TextView tvTabTemplateTitle;

  @NonNull
  public final TextView tvTabTemplateTitleRight;

  /**
   * Typed as plain View, so any view class with the id view_fill satisfies bind.
   */
  @NonNull
  public final View viewFill;

  /**
   * Private, so instances exist only after bind has found all thirteen child views.
   */
  private LayoutHomepageTemplateTabBinding(@NonNull LinearLayout rootView,
      @NonNull HPBannerView bannerBottomAdvert, @NonNull RoundImageView bannerBottomAdvertOne,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout layoutTitle,
      @NonNull TabHorizontalScrollView tabHorizontalScrollView, @NonNull ImageView tabLeftEdgeIv,
      @NonNull RecyclerView tabRecyclerView, @NonNull ImageView tabRightEdgeIv,
      @NonNull TextView tvBottomMoreText, @NonNull TextView tvTabTemplateSubTitle,
      @NonNull TextView tvTabTemplateTitle, @NonNull TextView tvTabTemplateTitleRight,
      @NonNull View viewFill) {
    this.rootView = rootView;
    this.bannerBottomAdvert = bannerBottomAdvert;
    this.bannerBottomAdvertOne = bannerBottomAdvertOne;
    this.contentLayout = contentLayout;
    this.layoutTitle = layoutTitle;
    this.tabHorizontalScrollView = tabHorizontalScrollView;
    this.tabLeftEdgeIv = tabLeftEdgeIv;
    this.tabRecyclerView = tabRecyclerView;
    this.tabRightEdgeIv = tabRightEdgeIv;
    this.tvBottomMoreText = tvBottomMoreText;
    this.tvTabTemplateSubTitle = tvTabTemplateSubTitle;
    this.tvTabTemplateTitle = tvTabTemplateTitle;
    this.tvTabTemplateTitleRight = tvTabTemplateTitleRight;
    this.viewFill = viewFill;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageTemplateTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageTemplateTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false, so the parent only provides layout params. A true
    // attachToParent then leads to addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_homepage_template_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageTemplateTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step assigns id before searching rootView and its descendants, so at a break id names
      // the view that was not found.
      id = R.id.banner_bottom_advert;
      // The assignment casts findViewById's generic result, so a view with this id that is not an
      // HPBannerView throws ClassCastException rather than being reported as missing.
      HPBannerView bannerBottomAdvert = rootView.findViewById(id);
      if (bannerBottomAdvert == null) {
        break missingId;
      }

      id = R.id.banner_bottom_advert_one;
      RoundImageView bannerBottomAdvertOne = rootView.findViewById(id);
      if (bannerBottomAdvertOne == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.tab_horizontal_scroll_view;
      TabHorizontalScrollView tabHorizontalScrollView = rootView.findViewById(id);
      if (tabHorizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tab_left_edge_iv;
      ImageView tabLeftEdgeIv = rootView.findViewById(id);
      if (tabLeftEdgeIv == null) {
        break missingId;
      }

      id = R.id.tab_recycler_view;
      RecyclerView tabRecyclerView = rootView.findViewById(id);
      if (tabRecyclerView == null) {
        break missingId;
      }

      id = R.id.tab_right_edge_iv;
      ImageView tabRightEdgeIv = rootView.findViewById(id);
      if (tabRightEdgeIv == null) {
        break missingId;
      }

      // Ninth check. The earlier ones cover the banner, the containers and the tab strip pieces,
      // in that order.
      id = R.id.tv_bottom_more_text;
      TextView tvBottomMoreText = rootView.findViewById(id);
      if (tvBottomMoreText == null) {
        break missingId;
      }

      id = R.id.tv_tab_template_sub_title;
      TextView tvTabTemplateSubTitle = rootView.findViewById(id);
      if (tvTabTemplateSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_template_title;
      TextView tvTabTemplateTitle = rootView.findViewById(id);
      if (tvTabTemplateTitle == null) {
        break missingId;
      }

      id = R.id.tv_tab_template_title_right;
      TextView tvTabTemplateTitleRight = rootView.findViewById(id);
      if (tvTabTemplateTitleRight == null) {
        break missingId;
      }

      id = R.id.view_fill;
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all thirteen
      // children are present.
      return new LayoutHomepageTemplateTabBinding((LinearLayout) rootView, bannerBottomAdvert,
          bannerBottomAdvertOne, contentLayout, layoutTitle, tabHorizontalScrollView,
          tabLeftEdgeIv, tabRecyclerView, tabRightEdgeIv, tvBottomMoreText, tvTabTemplateSubTitle,
          tvTabTemplateTitle, tvTabTemplateTitleRight, viewFill);
    }
    // Reports only the earliest failure. If banner_bottom_advert_one and tv_bottom_more_text are
    // both missing, the second check breaks and only banner_bottom_advert_one appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
