/*
 * Binds the dialog_fragment_stay layout, a RelativeLayout root with six required children: a
 * background view, a content TextView, an ImageView, left and right TextViews, and a
 * RelativeLayout with the ID left_right_btn_rl. Creation goes through inflate, which builds the
 * tree and delegates to bind, or through bind directly on an existing tree. bind checks the
 * children by ID in the order the fields are declared and throws on the first one that is absent.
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

public final class DialogFragmentStayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so any element class under bg_view satisfies bind.
   */
  @NonNull
  public final View bgView;

  @NonNull
  public final TextView contentTv;

  /**
   * Bound to the ID imageView, which, unlike the other IDs here, is not snake_case. Renaming it in
   * the layout means updating this lookup and the field.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final RelativeLayout leftRightBtnRl;

  @NonNull
  public final TextView rightBtn;

  private DialogFragmentStayBinding(@NonNull RelativeLayout rootView, @NonNull View bgView,
      @NonNull TextView contentTv, @NonNull ImageView imageView, @NonNull TextView leftBtn,
      @NonNull RelativeLayout leftRightBtnRl, @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.leftBtn = leftBtn;
    this.leftRightBtnRl = leftRightBtnRl;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentStayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentStayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. The explicit addView below attaches the
    // root, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_stay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentStayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.left_btn;
      TextView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.left_right_btn_rl;
      RelativeLayout leftRightBtnRl = rootView.findViewById(id);
      if (leftRightBtnRl == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      return new DialogFragmentStayBinding((RelativeLayout) rootView, bgView, contentTv, imageView,
          leftBtn, leftRightBtnRl, rightBtn);
    }
    // id still holds the last ID tried; for example, it is right_btn when every other child was
    // found. getResourceName makes that ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
