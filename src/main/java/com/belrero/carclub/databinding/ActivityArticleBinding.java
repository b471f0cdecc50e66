/*
 * Binds the article screen layout to typed fields, including a ViewPager, a PagerSlidingTabStrip,
 * a ScrollableLayout and a RoundedCornerImageView. inflate creates R.layout.activity_article and
 * hands the root to bind. bind resolves fourteen child views in a fixed order, stopping at the
 * first missing one and throwing with its resource name. Only when all fourteen are found does it
 * call the private constructor, which stores them with the root, and getRoot then returns that
 * root.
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

import com.belrero.carclub.FM.viewUtils.ScrollableLayout;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.widget.PagerSlidingTabStrip;

public final class ActivityArticleBinding implements ViewBinding {
  /**
   * The RelativeLayout at the top of the layout. bind gets it by casting the view passed in, not
   * by an id lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager activityArticleViewpager;

  @NonNull
  public final RoundedCornerImageView articleFmImage;

  @NonNull
  public final TextView articleFmText;

  @NonNull
  public final RelativeLayout articleTabId;

  @NonNull
  public final RelativeLayout articleTabLeft;

  @NonNull
  public final TextView articleTabTitle;

  @NonNull
  public final TextView articleTexttwo;

  @NonNull
  public final RelativeLayout articleTopLl;

  @NonNull
  public final ImageView backImageBj;

  @NonNull
  public final LinearLayout bj;

  @NonNull
  public final PagerSlidingTabStrip pagerstrip;

  @NonNull
  public final ScrollableLayout scrollviewLl;

  @NonNull
  public final ImageView washcarTabLeftbj;

  @NonNull
  public final ImageView washcarTabLeftimage;

  private ActivityArticleBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager activityArticleViewpager, @NonNull RoundedCornerImageView articleFmImage,
      @NonNull TextView articleFmText, @NonNull RelativeLayout articleTabId,
      @NonNull RelativeLayout articleTabLeft, @NonNull TextView articleTabTitle,
      @NonNull TextView articleTexttwo, @NonNull RelativeLayout articleTopLl,
      @NonNull ImageView backImageBj, @NonNull LinearLayout bj,
      @NonNull PagerSlidingTabStrip pagerstrip, @NonNull ScrollableLayout scrollviewLl,
      @NonNull ImageView washcarTabLeftbj, @NonNull ImageView washcarTabLeftimage) {
    this.rootView = rootView;
    this.activityArticleViewpager = activityArticleViewpager;
    this.articleFmImage = articleFmImage;
    this.articleFmText = articleFmText;
    this.articleTabId = articleTabId;
    this.articleTabLeft = articleTabLeft;
    this.articleTabTitle = articleTabTitle;
    this.articleTexttwo = articleTexttwo;
    this.articleTopLl = articleTopLl;
    this.backImageBj = backImageBj;
    this.bj = bj;
    this.pagerstrip = pagerstrip;
    this.scrollviewLl = scrollviewLl;
    this.washcarTabLeftbj = washcarTabLeftbj;
    this.washcarTabLeftimage = washcarTabLeftimage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must place getRoot() into the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater, so parent only provides layout params; the manual addView
    // below does the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup jumps past the return to the throw, and id still holds the failing id.
    // Lookups run in the order written, so if several views are missing, only the first one in
    // this order is reported.
    missingId: {
      id = R.id.activity_article_viewpager;
      ViewPager activityArticleViewpager = (ViewPager) rootView.findViewById(id);
      if (activityArticleViewpager == null) {
        break missingId;
      }

      id = R.id.article_fm_image;
      // The cast runs before the null check. A null result casts without error, but a view of
      // another class found under this id throws ClassCastException here instead of reaching the
      // missing-id path.
      RoundedCornerImageView articleFmImage = (RoundedCornerImageView) rootView.findViewById(id);
      if (articleFmImage == null) {
        break missingId;
      }

      id = R.id.article_fm_text;
      TextView articleFmText = (TextView) rootView.findViewById(id);
      if (articleFmText == null) {
        break missingId;
      }

      id = R.id.article_tab_id;
      RelativeLayout articleTabId = (RelativeLayout) rootView.findViewById(id);
      if (articleTabId == null) {
        break missingId;
      }

      id = R.id.article_tab_left;
      RelativeLayout articleTabLeft = (RelativeLayout) rootView.findViewById(id);
      if (articleTabLeft == null) {
        break missingId;
      }

      id = R.id.article_tab_title;
      TextView articleTabTitle = (TextView) rootView.findViewById(id);
      if (articleTabTitle == null) {
        break missingId;
      }

      id = R.id.article_texttwo;
      TextView articleTexttwo = (TextView) rootView.findViewById(id);
      if (articleTexttwo == null) {
        break missingId;
      }

      id = R.id.article_top_ll;
      RelativeLayout articleTopLl = (RelativeLayout) rootView.findViewById(id);
      if (articleTopLl == null) {
        break missingId;
      }

      id = R.id.back_image_bj;
      ImageView backImageBj = (ImageView) rootView.findViewById(id);
      if (backImageBj == null) {
        break missingId;
      }

      id = R.id.bj;
      LinearLayout bj = (LinearLayout) rootView.findViewById(id);
      if (bj == null) {
        break missingId;
      }

      id = R.id.pagerstrip;
      // Same cast rule as the other custom widgets: the view registered under R.id.pagerstrip must
      // be a PagerSlidingTabStrip or a subclass of it.
      PagerSlidingTabStrip pagerstrip = (PagerSlidingTabStrip) rootView.findViewById(id);
      if (pagerstrip == null) {
        break missingId;
      }

      id = R.id.scrollview_ll;
      // Must be a ScrollableLayout or a subclass of it; otherwise the cast fails before the null
      // check.
      ScrollableLayout scrollviewLl = (ScrollableLayout) rootView.findViewById(id);
      if (scrollviewLl == null) {
        break missingId;
      }

      id = R.id.washcar_tab_leftbj;
      ImageView washcarTabLeftbj = (ImageView) rootView.findViewById(id);
      if (washcarTabLeftbj == null) {
        break missingId;
      }

      id = R.id.washcar_tab_leftimage;
      ImageView washcarTabLeftimage = (ImageView) rootView.findViewById(id);
      if (washcarTabLeftimage == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Several share a type (three
      // RelativeLayouts, three TextViews, three ImageViews), so swapping two of them still
      // compiles but binds the wrong views to the fields.
      return new ActivityArticleBinding((RelativeLayout) rootView, activityArticleViewpager,
          articleFmImage, articleFmText, articleTabId, articleTabLeft, articleTabTitle,
          articleTexttwo, articleTopLl, backImageBj, bj, pagerstrip, scrollviewLl, washcarTabLeftbj,
          washcarTabLeftimage);
    }
    // getResourceName maps the failing int id back to its package:type/entry name so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
