/*
 * Holds the views of layout dialog_single_img: three ImageView fields for close_btn_1, close_btn_2
 * and close_btn_3, and a RoundImageView for content_iv. Both inflate overloads inflate the layout
 * and hand the root to bind. bind finds each child by id in a fixed order and throws as soon as
 * one is absent, so a returned binding always has all four fields set.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class DialogSingleImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn1;

  @NonNull
  public final ImageView closeBtn2;

  @NonNull
  public final ImageView closeBtn3;

  @NonNull
  public final RoundImageView contentIv;

  private DialogSingleImgBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn1,
      @NonNull ImageView closeBtn2, @NonNull ImageView closeBtn3, @NonNull RoundImageView contentIv) {
    this.rootView = rootView;
    this.closeBtn1 = closeBtn1;
    this.closeBtn2 = closeBtn2;
    this.closeBtn3 = closeBtn3;
    this.contentIv = contentIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSingleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSingleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root rather than the
    // parent. Attaching, when asked for, is done by the explicit addView.
    View root = inflater.inflate(R.layout.dialog_single_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSingleImgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. If close_btn_2 and content_iv are both missing, the block exits
    // at close_btn_2 and only that id is named in the exception.
    missingId: {
      id = R.id.close_btn_1;
      ImageView closeBtn1 = rootView.findViewById(id);
      if (closeBtn1 == null) {
        break missingId;
      }

      id = R.id.close_btn_2;
      ImageView closeBtn2 = rootView.findViewById(id);
      if (closeBtn2 == null) {
        break missingId;
      }

      id = R.id.close_btn_3;
      ImageView closeBtn3 = rootView.findViewById(id);
      if (closeBtn3 == null) {
        break missingId;
      }

      id = R.id.content_iv;
      // findViewById is generic, so the assignment casts the found view. If content_iv is an
      // ordinary ImageView rather than a RoundImageView, this line throws ClassCastException
      // instead of the missing-view error.
      RoundImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      return new DialogSingleImgBinding((RelativeLayout) rootView, closeBtn1, closeBtn2, closeBtn3,
          contentIv);
    }
    // getResourceName turns the numeric id into its full package:type/name text so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
