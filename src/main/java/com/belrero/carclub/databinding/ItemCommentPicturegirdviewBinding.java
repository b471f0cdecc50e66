/*
 * Wraps the item_comment_picturegirdview layout, a LinearLayout root holding a single
 * RoundImageView. inflate either detaches the result or adds it to the given parent, and then
 * calls bind. bind returns an instance only when the view is found, and throws a
 * NullPointerException with the resource name otherwise.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemCommentPicturegirdviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because the local in bind is declared as RoundImageView, a view of another class that carries
   * this id makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView itemCommentPicturegridviewIv;

  private ItemCommentPicturegirdviewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView itemCommentPicturegridviewIv) {
    this.rootView = rootView;
    this.itemCommentPicturegridviewIv = itemCommentPicturegridviewIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentPicturegirdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentPicturegirdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so that inflate returns the layout root. The
    // parent is still passed so that its layout params are applied.
    View root = inflater.inflate(R.layout.item_comment_picturegirdview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentPicturegirdviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.item_comment_picturegridview_iv;
      RoundImageView itemCommentPicturegridviewIv = rootView.findViewById(id);
      if (itemCommentPicturegridviewIv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemCommentPicturegirdviewBinding((LinearLayout) rootView,
          itemCommentPicturegridviewIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
