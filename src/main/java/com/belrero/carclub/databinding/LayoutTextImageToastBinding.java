/*
 * Gives typed access to a toast-style layout with a title text, a content text and a left image
 * under one LinearLayout root. inflate builds the tree from the layout resource, optionally adds
 * it to a parent, and passes the root to bind. bind finds the three children by id and throws a
 * NullPointerException naming the first one it cannot find.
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

public final class LayoutTextImageToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastContent;

  @NonNull
  public final ImageView toastLeftImage;

  @NonNull
  public final TextView toastTitle;

  private LayoutTextImageToastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView toastContent, @NonNull ImageView toastLeftImage,
      @NonNull TextView toastTitle) {
    this.rootView = rootView;
    this.toastContent = toastContent;
    this.toastLeftImage = toastLeftImage;
    this.toastTitle = toastTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextImageToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextImageToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; the explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_image_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextImageToastBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, image, title, and the first null one leaves id set to that
    // view's id when the block is left.
    missingId: {
      id = R.id.toast_content;
      TextView toastContent = rootView.findViewById(id);
      if (toastContent == null) {
        break missingId;
      }

      id = R.id.toast_left_image;
      ImageView toastLeftImage = rootView.findViewById(id);
      if (toastLeftImage == null) {
        break missingId;
      }

      id = R.id.toast_title;
      TextView toastTitle = rootView.findViewById(id);
      if (toastTitle == null) {
        break missingId;
      }

      // All three views were found; the cast throws ClassCastException if the layout's root is not
      // a LinearLayout.
      return new LayoutTextImageToastBinding((LinearLayout) rootView, toastContent, toastLeftImage,
          toastTitle);
    }
    // Only reached after a break, so id here is the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
