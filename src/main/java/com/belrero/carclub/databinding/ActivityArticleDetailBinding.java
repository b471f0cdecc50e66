/*
 * Binds the article detail layout: a ProgressWebView, a video FrameLayout, comment and praise
 * counters, and a set of like-animation views. inflate creates R.layout.activity_article_detail
 * and passes the root to bind. bind looks up eighteen child ids in order and throws on the first
 * one missing. wholeRl is not looked up; it is the root view itself, so the binding holds the same
 * RelativeLayout in both rootView and wholeRl. The private constructor stores all twenty
 * references once and getRoot returns the root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * The top RelativeLayout returned by getRoot; bind also stores this same object as wholeRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView articleDetailCommentContent;

  @NonNull
  public final ImageView articleDetailCommentImage;

  @NonNull
  public final TextView articleDetailCommentNum;

  @NonNull
  public final LinearLayout articleDetailCommentnumLl;

  @NonNull
  public final ImageView articleDetailNoCommentIv;

  @NonNull
  public final ImageView articleDetailPraiseImage;

  @NonNull
  public final TextView articleDetailPraiseNum;

  @NonNull
  public final LinearLayout articleDetailPraisenumLl;

  @NonNull
  public final ProgressWebView articleDetailWebview;

  @NonNull
  public final ImageView batterIv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout firstBatterNumberLl;

  @NonNull
  public final ImageView firstPlusIv1;

  @NonNull
  public final RelativeLayout likeAnimationRl;

  @NonNull
  public final ImageView likeTipIv;

  @NonNull
  public final LinearLayout secondBatterNumberLl;

  @NonNull
  public final ImageView secondPlusIv;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to it with no
   * findViewById call. Changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout wholeRl;

  /**
   * Twenty parameters, many sharing a type (eight ImageViews, five LinearLayouts, three TextViews,
   * three RelativeLayouts with the root). A call that swaps two of the same type still compiles,
   * so bind must pass them in exactly this order.
   */
  private ActivityArticleDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView articleDetailCommentContent, @NonNull ImageView articleDetailCommentImage,
      @NonNull TextView articleDetailCommentNum, @NonNull LinearLayout articleDetailCommentnumLl,
      @NonNull ImageView articleDetailNoCommentIv, @NonNull ImageView articleDetailPraiseImage,
      @NonNull TextView articleDetailPraiseNum, @NonNull LinearLayout articleDetailPraisenumLl,
      @NonNull ProgressWebView articleDetailWebview, @NonNull ImageView batterIv,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout firstBatterNumberLl,
      @NonNull ImageView firstPlusIv1, @NonNull RelativeLayout likeAnimationRl,
      @NonNull ImageView likeTipIv, @NonNull LinearLayout secondBatterNumberLl,
      @NonNull ImageView secondPlusIv, @NonNull FrameLayout videoLayout,
      @NonNull RelativeLayout wholeRl) {
    this.rootView = rootView;
    this.articleDetailCommentContent = articleDetailCommentContent;
    this.articleDetailCommentImage = articleDetailCommentImage;
    this.articleDetailCommentNum = articleDetailCommentNum;
    this.articleDetailCommentnumLl = articleDetailCommentnumLl;
    this.articleDetailNoCommentIv = articleDetailNoCommentIv;
    this.articleDetailPraiseImage = articleDetailPraiseImage;
    this.articleDetailPraiseNum = articleDetailPraiseNum;
    this.articleDetailPraisenumLl = articleDetailPraisenumLl;
    this.articleDetailWebview = articleDetailWebview;
    this.batterIv = batterIv;
    this.bottomLayout = bottomLayout;
    this.firstBatterNumberLl = firstBatterNumberLl;
    this.firstPlusIv1 = firstPlusIv1;
    this.likeAnimationRl = likeAnimationRl;
    this.likeTipIv = likeTipIv;
    this.secondBatterNumberLl = secondBatterNumberLl;
    this.secondPlusIv = secondPlusIv;
    this.videoLayout = videoLayout;
    this.wholeRl = wholeRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add getRoot() to the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent only supplies layout params, and the
    // manual addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // A null from any of the eighteen lookups breaks to the throw, with id left at the failing id.
    // Reaching the constructor call means every looked-up view exists. wholeRl needs no check
    // because it is the root.
    missingId: {
      id = R.id.article_detail_comment_content;
      TextView articleDetailCommentContent = (TextView) rootView.findViewById(id);
      if (articleDetailCommentContent == null) {
        break missingId;
      }

      id = R.id.article_detail_comment_image;
      ImageView articleDetailCommentImage = (ImageView) rootView.findViewById(id);
      if (articleDetailCommentImage == null) {
        break missingId;
      }

      id = R.id.article_detail_comment_num;
      TextView articleDetailCommentNum = (TextView) rootView.findViewById(id);
      if (articleDetailCommentNum == null) {
        break missingId;
      }

      id = R.id.article_detail_commentnum_ll;
      LinearLayout articleDetailCommentnumLl = (LinearLayout) rootView.findViewById(id);
      if (articleDetailCommentnumLl == null) {
        break missingId;
      }

      id = R.id.article_detail_no_comment_iv;
      ImageView articleDetailNoCommentIv = (ImageView) rootView.findViewById(id);
      if (articleDetailNoCommentIv == null) {
        break missingId;
      }

      id = R.id.article_detail_praise_image;
      ImageView articleDetailPraiseImage = (ImageView) rootView.findViewById(id);
      if (articleDetailPraiseImage == null) {
        break missingId;
      }

      id = R.id.article_detail_praise_num;
      TextView articleDetailPraiseNum = (TextView) rootView.findViewById(id);
      if (articleDetailPraiseNum == null) {
        break missingId;
      }

      id = R.id.article_detail_praisenum_ll;
      LinearLayout articleDetailPraisenumLl = (LinearLayout) rootView.findViewById(id);
      if (articleDetailPraisenumLl == null) {
        break missingId;
      }

      id = R.id.article_detail_webview;
      // The view under this id must be a ProgressWebView or a subclass of it; a plain WebView
      // there throws ClassCastException before the null check.
      ProgressWebView articleDetailWebview = (ProgressWebView) rootView.findViewById(id);
      if (articleDetailWebview == null) {
        break missingId;
      }

      // ActivityArticleCommentBinding also looks up R.id.batter_iv, like_animation_rl and the plus
      // and batter-number ids. findViewById searches only the given root and its descendants, so
      // each binding resolves these views inside its own layout.
      id = R.id.batter_iv;
      ImageView batterIv = (ImageView) rootView.findViewById(id);
      if (batterIv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.first_batter_number_ll;
      LinearLayout firstBatterNumberLl = (LinearLayout) rootView.findViewById(id);
      if (firstBatterNumberLl == null) {
        break missingId;
      }

      id = R.id.first_plus_iv_1;
      ImageView firstPlusIv1 = (ImageView) rootView.findViewById(id);
      if (firstPlusIv1 == null) {
        break missingId;
      }

      id = R.id.like_animation_rl;
      RelativeLayout likeAnimationRl = (RelativeLayout) rootView.findViewById(id);
      if (likeAnimationRl == null) {
        break missingId;
      }

      id = R.id.like_tip_iv;
      ImageView likeTipIv = (ImageView) rootView.findViewById(id);
      if (likeTipIv == null) {
        break missingId;
      }

      id = R.id.second_batter_number_ll;
      LinearLayout secondBatterNumberLl = (LinearLayout) rootView.findViewById(id);
      if (secondBatterNumberLl == null) {
        break missingId;
      }

      id = R.id.second_plus_iv;
      ImageView secondPlusIv = (ImageView) rootView.findViewById(id);
      if (secondPlusIv == null) {
        break missingId;
      }

      id = R.id.video_layout;
      // The last checked lookup; if it succeeds, every id the constructor needs from findViewById
      // has been found.
      FrameLayout videoLayout = (FrameLayout) rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // Takes the root itself instead of searching for a child, so there is no missing-id path for
      // it. If the root is not a RelativeLayout, this cast throws ClassCastException.
      RelativeLayout wholeRl = (RelativeLayout) rootView;

      // The root is cast again for rootView, so rootView and wholeRl receive the same object. The
      // arguments must follow the constructor's parameter order.
      return new ActivityArticleDetailBinding((RelativeLayout) rootView,
          articleDetailCommentContent, articleDetailCommentImage, articleDetailCommentNum,
          articleDetailCommentnumLl, articleDetailNoCommentIv, articleDetailPraiseImage,
          articleDetailPraiseNum, articleDetailPraisenumLl, articleDetailWebview, batterIv,
          bottomLayout, firstBatterNumberLl, firstPlusIv1, likeAnimationRl, likeTipIv,
          secondBatterNumberLl, secondPlusIv, videoLayout, wholeRl);
    }
    // getResourceName converts the failing int id back into its package:type/entry name, so the
    // NullPointerException message says which view the layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
