/*
 * Binds the dialog_image_with_close_btn layout, a RelativeLayout root holding two ImageViews and a
 * TextView. Both inflate overloads end in bind. bind looks for dialog_close_btn, dialog_show_image
 * and dialog_show_title in that order and returns a holder with final references to them, or
 * throws naming the first that is missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogImageWithCloseBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final ImageView dialogShowImage;

  @NonNull
  public final TextView dialogShowTitle;

  private DialogImageWithCloseBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dialogCloseBtn, @NonNull ImageView dialogShowImage,
      @NonNull TextView dialogShowTitle) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogShowImage = dialogShowImage;
    this.dialogShowTitle = dialogShowTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageWithCloseBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the inflated root gets no parent-derived layout
    // parameters until some container adds it elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageWithCloseBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_image_with_close_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageWithCloseBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If dialog_close_btn is found but dialog_show_image is not, the break leaves id set to
    // dialog_show_image, and dialog_show_title is never searched.
    missingId: {
      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = rootView.findViewById(id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_show_image;
      ImageView dialogShowImage = rootView.findViewById(id);
      if (dialogShowImage == null) {
        break missingId;
      }

      id = R.id.dialog_show_title;
      TextView dialogShowTitle = rootView.findViewById(id);
      if (dialogShowTitle == null) {
        break missingId;
      }

      return new DialogImageWithCloseBtnBinding((RelativeLayout) rootView, dialogCloseBtn,
          dialogShowImage, dialogShowTitle);
    }
    // The message is built from the resource name rather than the raw integer, so it shows the ID
    // as it is written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
