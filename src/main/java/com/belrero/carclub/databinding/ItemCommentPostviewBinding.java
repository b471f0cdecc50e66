/*
 * Wraps the item_comment_postview layout, a LinearLayout root that must contain a CommentPostView
 * with id comment_postView. The inflate overloads feed the inflated root to bind, which either
 * returns the instance or throws a NullPointerException naming the missing id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.FM.view.CommentPostView;
import com.belrero.carclub.R;

public final class ItemCommentPostviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view is stored with the CommentPostView type, so a differently typed view with this id
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final CommentPostView commentPostView;

  private ItemCommentPostviewBinding(@NonNull LinearLayout rootView,
      @NonNull CommentPostView commentPostView) {
    this.rootView = rootView;
    this.commentPostView = commentPostView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPostviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPostviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflating, so the root itself reaches bind. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_comment_postview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPostviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.comment_postView;
      CommentPostView commentPostView = rootView.findViewById(id);
      if (commentPostView == null) {
        break missingId;
      }

      // The cast to LinearLayout requires the layout's root to be that class.
      return new ItemCommentPostviewBinding((LinearLayout) rootView, commentPostView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
