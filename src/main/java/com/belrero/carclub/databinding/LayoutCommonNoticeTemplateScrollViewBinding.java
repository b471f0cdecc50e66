/*
 * Binds the layout_common_notice_template_scroll_view layout: a LinearLayout root with a content
 * TextView and an icon ImageView. Both inflate overloads route through bind, which looks up the
 * text first and the icon second, so when both are absent the error names commonNoticeContent. It
 * uses the same two ids as the notice template binding, but binds only these views.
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

import com.belrero.carclub.R;

public final class LayoutCommonNoticeTemplateScrollViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commonNoticeContent;

  @NonNull
  public final ImageView commonNoticeIcon;

  private LayoutCommonNoticeTemplateScrollViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commonNoticeContent, @NonNull ImageView commonNoticeIcon) {
    this.rootView = rootView;
    this.commonNoticeContent = commonNoticeContent;
    this.commonNoticeIcon = commonNoticeIcon;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonNoticeTemplateScrollViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonNoticeTemplateScrollViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching, and the parent, when given, only shapes the
    // root's layout params. Attachment follows below if it was requested.
    View root = inflater.inflate(R.layout.layout_common_notice_template_scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonNoticeTemplateScrollViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.commonNoticeContent;
      TextView commonNoticeContent = rootView.findViewById(id);
      if (commonNoticeContent == null) {
        break missingId;
      }

      id = R.id.commonNoticeIcon;
      ImageView commonNoticeIcon = rootView.findViewById(id);
      if (commonNoticeIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast is checked only after both children were
      // found.
      return new LayoutCommonNoticeTemplateScrollViewBinding((LinearLayout) rootView,
          commonNoticeContent, commonNoticeIcon);
    }
    // Converts the numeric id left over from the failed lookup into a readable resource name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
