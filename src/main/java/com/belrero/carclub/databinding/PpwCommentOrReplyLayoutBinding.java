/*
 * Binds the comment-or-reply popup layout, rooted at a LinearLayout, to typed references for its
 * two TextViews. The inflate overloads inflate the layout and call bind. bind looks up the
 * copy-content view first and then the reply view, stopping at the first that is absent and
 * throwing a NullPointerException naming its ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PpwCommentOrReplyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyCommentContentTv;

  @NonNull
  public final TextView replyCommentTv;

  private PpwCommentOrReplyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyCommentContentTv, @NonNull TextView replyCommentTv) {
    this.rootView = rootView;
    this.copyCommentContentTv = copyCommentContentTv;
    this.replyCommentTv = replyCommentTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PpwCommentOrReplyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and its layout_ attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PpwCommentOrReplyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches the root, so parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ppw_comment_or_reply_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PpwCommentOrReplyLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.copy_comment_content_tv;
      TextView copyCommentContentTv = rootView.findViewById(id);
      if (copyCommentContentTv == null) {
        break missingId;
      }

      // Reached only once the copy view has been found, so if both views are absent the error
      // names copy_comment_content_tv, not this ID.
      id = R.id.reply_comment_tv;
      TextView replyCommentTv = rootView.findViewById(id);
      if (replyCommentTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PpwCommentOrReplyLayoutBinding((LinearLayout) rootView, copyCommentContentTv,
          replyCommentTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
