/*
 * Binds a LinearLayout root holding two TextViews and an EditText, all from
 * dialog_article_comment_layout. Both inflate overloads pass the new tree to bind. bind finds the
 * three children by ID in order and either returns a complete binding or throws
 * NullPointerException naming the first one absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogArticleCommentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogArticleCommentCancle;

  @NonNull
  public final EditText dialogArticleCommentContent;

  @NonNull
  public final TextView dialogArticleCommentRelease;

  /**
   * Only bind constructs this, after confirming all three views exist, so no field is null.
   */
  private DialogArticleCommentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogArticleCommentCancle, @NonNull EditText dialogArticleCommentContent,
      @NonNull TextView dialogArticleCommentRelease) {
    this.rootView = rootView;
    this.dialogArticleCommentCancle = dialogArticleCommentCancle;
    this.dialogArticleCommentContent = dialogArticleCommentContent;
    this.dialogArticleCommentRelease = dialogArticleCommentRelease;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogArticleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogArticleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the view bind receives. addView attaches it only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_article_comment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogArticleCommentLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // The EditText is checked second, so a layout missing it and dialog_article_comment_release
    // reports dialog_article_comment_content.
    missingId: {
      id = R.id.dialog_article_comment_cancle;
      TextView dialogArticleCommentCancle = rootView.findViewById(id);
      if (dialogArticleCommentCancle == null) {
        break missingId;
      }

      id = R.id.dialog_article_comment_content;
      EditText dialogArticleCommentContent = rootView.findViewById(id);
      if (dialogArticleCommentContent == null) {
        break missingId;
      }

      id = R.id.dialog_article_comment_release;
      TextView dialogArticleCommentRelease = rootView.findViewById(id);
      if (dialogArticleCommentRelease == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogArticleCommentLayoutBinding((LinearLayout) rootView,
          dialogArticleCommentCancle, dialogArticleCommentContent, dialogArticleCommentRelease);
    }
    // id still holds the ID that failed, and its resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
