/*
 * Holds typed references to the views of the view_article_comment_post layout, so callers need no
 * findViewById of their own. Either inflate overload loads the layout and hands the root to bind.
 * bind looks up every required id in a fixed order and builds the instance through the private
 * constructor. Two included sub-layouts are not stored as raw views but wrapped in their own
 * binding classes. If any id is absent, bind throws a NullPointerException naming the first
 * missing one, so an instance exists only when all fourteen view fields and the root are filled.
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
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.FM.view.CommentFloorView;
import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

public final class ViewArticleCommentPostBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the passed root to LinearLayout, so the root must be
   * one, and getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewPostCommentContent;

  @NonNull
  public final TextView viewPostCommentDate;

  @NonNull
  public final LinearLayout viewPostCommentLl;

  @NonNull
  public final CommentFloorView viewPostFloorView;

  @NonNull
  public final RoundedCornerImageView viewPostHeadPortrait;

  /**
   * Binding for the included view_post_new_comment_top view, made by passing that view to
   * LayoutNewCommentTopBinding.bind. The views inside the included layout are reached through this
   * object.
   */
  @NonNull
  public final LayoutNewCommentTopBinding viewPostNewCommentTop;

  @NonNull
  public final ImageView viewPostPraiseIv;

  @NonNull
  public final LinearLayout viewPostPraiseLl;

  @NonNull
  public final TextView viewPostPraiseNum;

  @NonNull
  public final TextView viewPostReply;

  @NonNull
  public final TextView viewPostSpreadContent;

  @NonNull
  public final TextView viewPostUsername;

  /**
   * Built the same way as viewPostNewCommentTop, from the view found under
   * view_post_wonderful_comment_top.
   */
  @NonNull
  public final LayoutWonderfulCommentTopBinding viewPostWonderfulCommentTop;

  @NonNull
  public final ImageView viewPostWonderfulIv;

  /**
   * Only bind calls this, and bind passes only views it has already checked for null. Every field
   * is set once here and, being final, never changes.
   */
  private ViewArticleCommentPostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewPostCommentContent, @NonNull TextView viewPostCommentDate,
      @NonNull LinearLayout viewPostCommentLl, @NonNull CommentFloorView viewPostFloorView,
      @NonNull RoundedCornerImageView viewPostHeadPortrait,
      @NonNull LayoutNewCommentTopBinding viewPostNewCommentTop, @NonNull ImageView viewPostPraiseIv,
      @NonNull LinearLayout viewPostPraiseLl, @NonNull TextView viewPostPraiseNum,
      @NonNull TextView viewPostReply, @NonNull TextView viewPostSpreadContent,
      @NonNull TextView viewPostUsername,
      @NonNull LayoutWonderfulCommentTopBinding viewPostWonderfulCommentTop,
      @NonNull ImageView viewPostWonderfulIv) {
    this.rootView = rootView;
    this.viewPostCommentContent = viewPostCommentContent;
    this.viewPostCommentDate = viewPostCommentDate;
    this.viewPostCommentLl = viewPostCommentLl;
    this.viewPostFloorView = viewPostFloorView;
    this.viewPostHeadPortrait = viewPostHeadPortrait;
    this.viewPostNewCommentTop = viewPostNewCommentTop;
    this.viewPostPraiseIv = viewPostPraiseIv;
    this.viewPostPraiseLl = viewPostPraiseLl;
    this.viewPostPraiseNum = viewPostPraiseNum;
    this.viewPostReply = viewPostReply;
    this.viewPostSpreadContent = viewPostSpreadContent;
    this.viewPostUsername = viewPostUsername;
    this.viewPostWonderfulCommentTop = viewPostWonderfulCommentTop;
    this.viewPostWonderfulIv = viewPostWonderfulIv;
  }

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater cannot turn the root's
   * layout_ attributes into LayoutParams, and nothing is attached.
   */
  @NonNull
  public static ViewArticleCommentPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so that it can create matching LayoutParams; attachToRoot
   * is always false. The root is then added by hand when attachToParent is true, so in that case
   * parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ViewArticleCommentPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_article_comment_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup, so on the first null result the labelled block is left and id
   * still names the view that was not found. Later lookups are skipped, so only one missing id is
   * ever reported.
   */
  @NonNull
  public static ViewArticleCommentPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_post_comment_content;
      TextView viewPostCommentContent = rootView.findViewById(id);
      if (viewPostCommentContent == null) {
        break missingId;
      }

      id = R.id.view_post_comment_date;
      TextView viewPostCommentDate = rootView.findViewById(id);
      if (viewPostCommentDate == null) {
        break missingId;
      }

      id = R.id.view_post_comment_ll;
      LinearLayout viewPostCommentLl = rootView.findViewById(id);
      if (viewPostCommentLl == null) {
        break missingId;
      }

      id = R.id.view_post_floorView;
      CommentFloorView viewPostFloorView = rootView.findViewById(id);
      if (viewPostFloorView == null) {
        break missingId;
      }

      id = R.id.view_post_head_portrait;
      RoundedCornerImageView viewPostHeadPortrait = rootView.findViewById(id);
      if (viewPostHeadPortrait == null) {
        break missingId;
      }

      id = R.id.view_post_new_comment_top;
      View viewPostNewCommentTop = rootView.findViewById(id);
      if (viewPostNewCommentTop == null) {
        break missingId;
      }
      // The included root is wrapped as soon as its null check passes, before the remaining
      // lookups run. After this call the raw View is not used again.
      LayoutNewCommentTopBinding binding_viewPostNewCommentTop = LayoutNewCommentTopBinding.bind(viewPostNewCommentTop);

      id = R.id.view_post_praise_iv;
      ImageView viewPostPraiseIv = rootView.findViewById(id);
      if (viewPostPraiseIv == null) {
        break missingId;
      }

      id = R.id.view_post_praise_ll;
      LinearLayout viewPostPraiseLl = rootView.findViewById(id);
      if (viewPostPraiseLl == null) {
        break missingId;
      }

      id = R.id.view_post_praise_num;
      TextView viewPostPraiseNum = rootView.findViewById(id);
      if (viewPostPraiseNum == null) {
        break missingId;
      }

      id = R.id.view_post_reply;
      TextView viewPostReply = rootView.findViewById(id);
      if (viewPostReply == null) {
        break missingId;
      }

      id = R.id.view_post_spread_content;
      TextView viewPostSpreadContent = rootView.findViewById(id);
      if (viewPostSpreadContent == null) {
        break missingId;
      }

      id = R.id.view_post_username;
      TextView viewPostUsername = rootView.findViewById(id);
      if (viewPostUsername == null) {
        break missingId;
      }

      id = R.id.view_post_wonderful_comment_top;
      View viewPostWonderfulCommentTop = rootView.findViewById(id);
      if (viewPostWonderfulCommentTop == null) {
        break missingId;
      }
      LayoutWonderfulCommentTopBinding binding_viewPostWonderfulCommentTop = LayoutWonderfulCommentTopBinding.bind(viewPostWonderfulCommentTop);

      id = R.id.view_post_wonderful_iv;
      ImageView viewPostWonderfulIv = rootView.findViewById(id);
      if (viewPostWonderfulIv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast needs rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ViewArticleCommentPostBinding((LinearLayout) rootView, viewPostCommentContent,
          viewPostCommentDate, viewPostCommentLl, viewPostFloorView, viewPostHeadPortrait,
          binding_viewPostNewCommentTop, viewPostPraiseIv, viewPostPraiseLl, viewPostPraiseNum,
          viewPostReply, viewPostSpreadContent, viewPostUsername,
          binding_viewPostWonderfulCommentTop, viewPostWonderfulIv);
    }
    // Example: if view_post_reply is absent, id still holds R.id.view_post_reply at this point.
    // getResourceName returns its full package:id/view_post_reply name, and the message ends with
    // that text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
