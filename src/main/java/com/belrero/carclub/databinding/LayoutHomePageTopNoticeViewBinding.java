/*
 * Gives typed access to the two child views of the home page top notice layout, an image and a
 * text view, under a LinearLayout root. Both inflate overloads lead into bind, which looks up the
 * children by ID and fails with the missing view's name if either one is absent.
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

public final class LayoutHomePageTopNoticeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leftSearchIV;

  @NonNull
  public final TextView topNoticeContent;

  private LayoutHomePageTopNoticeViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leftSearchIV, @NonNull TextView topNoticeContent) {
    this.rootView = rootView;
    this.leftSearchIV = leftSearchIV;
    this.topNoticeContent = topNoticeContent;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePageTopNoticeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePageTopNoticeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never passed to the inflater; the parent only supplies layout params, and a
    // true attachToParent adds the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_page_top_notice_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePageTopNoticeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, image first; if the image is missing, id still holds R.id.leftSearchIV
    // at the throw and the text view is never searched.
    missingId: {
      id = R.id.leftSearchIV;
      ImageView leftSearchIV = rootView.findViewById(id);
      if (leftSearchIV == null) {
        break missingId;
      }

      id = R.id.topNoticeContent;
      TextView topNoticeContent = rootView.findViewById(id);
      if (topNoticeContent == null) {
        break missingId;
      }

      return new LayoutHomePageTopNoticeViewBinding((LinearLayout) rootView, leftSearchIV,
          topNoticeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
