/*
 * Binds the dialog_recognize_info layout, whose root is a LinearLayout, to its close image and its
 * upload-picture text button. bind resolves the two ids, the close image first, and either returns
 * a binding holding both references or throws naming the absent one. The inflate overloads only
 * build the tree and leave the rest to bind.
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

public final class DialogRecognizeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogCloseBtn;

  @NonNull
  public final TextView dialogUploadPictureBtn;

  private DialogRecognizeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogCloseBtn, @NonNull TextView dialogUploadPictureBtn) {
    this.rootView = rootView;
    this.dialogCloseBtn = dialogCloseBtn;
    this.dialogUploadPictureBtn = dialogUploadPictureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecognizeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecognizeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted. addView below does the attaching, so
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_recognize_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecognizeInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_close_btn;
      ImageView dialogCloseBtn = (ImageView) rootView.findViewById(id);
      if (dialogCloseBtn == null) {
        break missingId;
      }

      // Example: if dialog_close_btn exists but this id does not, id still holds
      // dialog_upload_picture_btn at the break, and that name is thrown.
      id = R.id.dialog_upload_picture_btn;
      TextView dialogUploadPictureBtn = (TextView) rootView.findViewById(id);
      if (dialogUploadPictureBtn == null) {
        break missingId;
      }

      return new DialogRecognizeInfoBinding((LinearLayout) rootView, dialogCloseBtn,
          dialogUploadPictureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
