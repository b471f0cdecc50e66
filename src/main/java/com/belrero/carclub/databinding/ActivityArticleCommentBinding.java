/*
 * Binds the article comment layout, which includes a nested no-data layout exposed as its own
 * LayoutNoDataInterfaceBinding, not as a plain View. inflate creates
 * R.layout.activity_article_comment and passes the root to bind. bind looks up nine ids in order;
 * the no-data view is passed to LayoutNoDataInterfaceBinding.bind and its result is stored. A
 * missing id stops the lookups and throws NullPointerException with the resource name; otherwise
 * the private constructor stores the views with the root.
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

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class ActivityArticleCommentBinding implements ViewBinding {
  /**
   * The top RelativeLayout, reached by casting the view given to bind; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addMyCommentContent;

  @NonNull
  public final MabangPullToRefresh articleCommentRefreshListView;

  @NonNull
  public final ImageView batterIv;

  @NonNull
  public final LinearLayout firstBatterNumberLl;

  @NonNull
  public final ImageView firstPlusIv1;

  @NonNull
  public final RelativeLayout likeAnimationRl;

  /**
   * Holds a nested binding object, not a View. Its own fields give access to the views inside the
   * included no-data layout.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final LinearLayout secondBatterNumberLl;

  @NonNull
  public final ImageView secondPlusIv;

  private ActivityArticleCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView addMyCommentContent,
      @NonNull MabangPullToRefresh articleCommentRefreshListView, @NonNull ImageView batterIv,
      @NonNull LinearLayout firstBatterNumberLl, @NonNull ImageView firstPlusIv1,
      @NonNull RelativeLayout likeAnimationRl, @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId,
      @NonNull LinearLayout secondBatterNumberLl, @NonNull ImageView secondPlusIv) {
    this.rootView = rootView;
    this.addMyCommentContent = addMyCommentContent;
    this.articleCommentRefreshListView = articleCommentRefreshListView;
    this.batterIv = batterIv;
    this.firstBatterNumberLl = firstBatterNumberLl;
    this.firstPlusIv1 = firstPlusIv1;
    this.likeAnimationRl = likeAnimationRl;
    this.noDataInterfaceId = noDataInterfaceId;
    this.secondBatterNumberLl = secondBatterNumberLl;
    this.secondPlusIv = secondPlusIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only shapes layout params, and the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_article_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleCommentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks to the throw with id holding the failed id. Example: if
    // like_animation_rl is missing, five lookups succeed, the sixth breaks, and the message names
    // like_animation_rl.
    missingId: {
      id = R.id.add_my_comment_content;
      TextView addMyCommentContent = (TextView) rootView.findViewById(id);
      if (addMyCommentContent == null) {
        break missingId;
      }

      id = R.id.article_comment_refresh_listView;
      MabangPullToRefresh articleCommentRefreshListView = (MabangPullToRefresh) rootView.findViewById(id);
      if (articleCommentRefreshListView == null) {
        break missingId;
      }

      id = R.id.batter_iv;
      ImageView batterIv = (ImageView) rootView.findViewById(id);
      if (batterIv == null) {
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

      id = R.id.no_data_interface_id;
      // Kept as a plain View with no cast, because it is only handed to the nested binding's bind,
      // which does its own typed lookups beneath it.
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind is never given null. The returned
      // binding, not the raw view, goes to the constructor.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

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

      // The argument order must match the constructor's parameters. Passing
      // binding_noDataInterfaceId here, not the raw view, is required by the field's type.
      return new ActivityArticleCommentBinding((RelativeLayout) rootView, addMyCommentContent,
          articleCommentRefreshListView, batterIv, firstBatterNumberLl, firstPlusIv1,
          likeAnimationRl, binding_noDataInterfaceId, secondBatterNumberLl, secondPlusIv);
    }
    // getResourceName converts the last id tried back to its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
