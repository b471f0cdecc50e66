/*
 * Finds the views of the article comment screen in a root view, stores them in the activity's
 * fields, and nulls them on unbind. The one-argument constructor uses the window's decor view as
 * the root, so the content view must already be set. A missing id, or a view of another type,
 * makes Utils.findRequiredViewAsType throw IllegalStateException naming the field.
 */
package com.belrero.carclub.FM.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public class FMArticleCommentActivity_ViewBinding implements Unbinder {
  private FMArticleCommentActivity target;

  public FMArticleCommentActivity_ViewBinding(FMArticleCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds the pull-to-refresh list, the like-animation views and the no-data placeholder group.
   * All ten views are required, so any layout handed in must contain every one of these ids.
   */
  public FMArticleCommentActivity_ViewBinding(FMArticleCommentActivity target, View source) {
    this.target = target;

    target.pullToRefreshLV = Utils.findRequiredViewAsType(source, R.id.article_comment_refresh_listView, "field 'pullToRefreshLV'", MabangPullToRefresh.class);
    target.addMyCommentContent = Utils.findRequiredViewAsType(source, R.id.add_my_comment_content, "field 'addMyCommentContent'", TextView.class);
    target.likeAnimationRL = Utils.findRequiredViewAsType(source, R.id.like_animation_rl, "field 'likeAnimationRL'", RelativeLayout.class);
    target.firstBatterNumberLL = Utils.findRequiredViewAsType(source, R.id.first_batter_number_ll, "field 'firstBatterNumberLL'", LinearLayout.class);
    target.secondBatterNumberLL = Utils.findRequiredViewAsType(source, R.id.second_batter_number_ll, "field 'secondBatterNumberLL'", LinearLayout.class);
    target.batterIV = Utils.findRequiredViewAsType(source, R.id.batter_iv, "field 'batterIV'", ImageView.class);
    target.no_data_interface_id = Utils.findRequiredViewAsType(source, R.id.no_data_interface_id, "field 'no_data_interface_id'", LinearLayout.class);
    target.no_data_interface_description = Utils.findRequiredViewAsType(source, R.id.no_data_interface_description, "field 'no_data_interface_description'", TextView.class);
    target.no_data_interface_image = Utils.findRequiredViewAsType(source, R.id.no_data_interface_image, "field 'no_data_interface_image'", ImageView.class);
    target.no_data_interface_add_btn = Utils.findRequiredViewAsType(source, R.id.no_data_interface_add_btn, "field 'no_data_interface_add_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    FMArticleCommentActivity target = this.target;
    // Calling unbind a second time throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first lets the activity be collected even if a caller keeps this object.
    this.target = null;

    target.pullToRefreshLV = null;
    target.addMyCommentContent = null;
    target.likeAnimationRL = null;
    target.firstBatterNumberLL = null;
    target.secondBatterNumberLL = null;
    target.batterIV = null;
    target.no_data_interface_id = null;
    target.no_data_interface_description = null;
    target.no_data_interface_image = null;
    target.no_data_interface_add_btn = null;
  }
}
