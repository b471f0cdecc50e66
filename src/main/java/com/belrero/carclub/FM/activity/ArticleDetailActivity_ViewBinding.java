/*
 * Looks up each view the article detail screen uses in a root view, stores it in the matching
 * field of the activity, and clears those fields again on unbind. The one-argument constructor
 * uses the window's decor view as the root, so it must run after the activity's content view is
 * set. Each lookup goes through Utils.findRequiredViewAsType, which throws IllegalStateException
 * when the id is absent or the view has another type. The exception message names the field from
 * the description string. An instance binds once and can be unbound once.
 */
package com.belrero.carclub.FM.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.ProgressWebView;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null afterwards marks the bindings as cleared.
   */
  private ArticleDetailActivity target;

  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field is required, so a layout missing any of these ids fails here rather than later
   * through a null field. The comment and praise rows are bound by their "_ll" container ids,
   * while their counts are bound to separate text views.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    this.target = target;

    target.wholeRL = Utils.findRequiredViewAsType(source, R.id.whole_rl, "field 'wholeRL'", RelativeLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.article_detail_webview, "field 'webview'", ProgressWebView.class);
    target.article_detail_comment_content = Utils.findRequiredViewAsType(source, R.id.article_detail_comment_content, "field 'article_detail_comment_content'", TextView.class);
    target.article_detail_comment = Utils.findRequiredViewAsType(source, R.id.article_detail_commentnum_ll, "field 'article_detail_comment'", LinearLayout.class);
    target.article_detail_praise = Utils.findRequiredViewAsType(source, R.id.article_detail_praisenum_ll, "field 'article_detail_praise'", LinearLayout.class);
    target.article_detail_praise_image = Utils.findRequiredViewAsType(source, R.id.article_detail_praise_image, "field 'article_detail_praise_image'", ImageView.class);
    target.article_detail_no_comment_iv = Utils.findRequiredViewAsType(source, R.id.article_detail_no_comment_iv, "field 'article_detail_no_comment_iv'", ImageView.class);
    target.article_detail_comment_num = Utils.findRequiredViewAsType(source, R.id.article_detail_comment_num, "field 'article_detail_comment_num'", TextView.class);
    target.article_detail_praise_num = Utils.findRequiredViewAsType(source, R.id.article_detail_praise_num, "field 'article_detail_praise_num'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", FrameLayout.class);
    target.likeAnimationRL = Utils.findRequiredViewAsType(source, R.id.like_animation_rl, "field 'likeAnimationRL'", RelativeLayout.class);
    target.firstBatterNumberLL = Utils.findRequiredViewAsType(source, R.id.first_batter_number_ll, "field 'firstBatterNumberLL'", LinearLayout.class);
    target.secondBatterNumberLL = Utils.findRequiredViewAsType(source, R.id.second_batter_number_ll, "field 'secondBatterNumberLL'", LinearLayout.class);
    target.likeTipIV = Utils.findRequiredViewAsType(source, R.id.like_tip_iv, "field 'likeTipIV'", ImageView.class);
    target.batterIV = Utils.findRequiredViewAsType(source, R.id.batter_iv, "field 'batterIV'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleDetailActivity target = this.target;
    // A second unbind throws instead of passing silently, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so after unbind this object no
    // longer keeps the activity reachable.
    this.target = null;

    target.wholeRL = null;
    target.webview = null;
    target.article_detail_comment_content = null;
    target.article_detail_comment = null;
    target.article_detail_praise = null;
    target.article_detail_praise_image = null;
    target.article_detail_no_comment_iv = null;
    target.article_detail_comment_num = null;
    target.article_detail_praise_num = null;
    target.bottomLayout = null;
    target.videoLayout = null;
    target.likeAnimationRL = null;
    target.firstBatterNumberLL = null;
    target.secondBatterNumberLL = null;
    target.likeTipIV = null;
    target.batterIV = null;
  }
}
