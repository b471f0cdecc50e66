/*
 * Binds bind_car_dialog, a ConstraintLayout holding a title, content text inside a
 * NestedScrollView, a TopRadiusRoundImageView and two text buttons. inflate builds the tree, and
 * bind resolves six ids in the order bind button, cancel, content, image, scroll view, title,
 * stopping at the first that is absent. Callers use the public fields to set text and listeners;
 * the object itself wires nothing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.TopRadiusRoundImageView;

public final class BindCarDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bindCarBtn;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  /**
   * This field is typed as TopRadiusRoundImageView; if the view with this id is some other class,
   * the assignment in bind throws ClassCastException rather than reporting the view as missing.
   */
  @NonNull
  public final TopRadiusRoundImageView imageView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  private BindCarDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bindCarBtn,
      @NonNull TextView cancelBtn, @NonNull TextView contentTv,
      @NonNull TopRadiusRoundImageView imageView, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bindCarBtn = bindCarBtn;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindCarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout width and height attributes are not turned into
    // layout params, so whatever later holds the view decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindCarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bind_car_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindCarDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.bind_car_btn;
      TextView bindCarBtn = rootView.findViewById(id);
      if (bindCarBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      TopRadiusRoundImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new BindCarDialogBinding((ConstraintLayout) rootView, bindCarBtn, cancelBtn, contentTv,
          imageView, scrollView, titleTv);
    }
    // This point is reached only by break, since every successful path returns above, so the
    // message names exactly the id that was assigned last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
