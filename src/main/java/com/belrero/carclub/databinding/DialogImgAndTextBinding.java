/*
 * Wraps the dialog_img_and_text layout in one object whose public final fields point at its
 * buttons, close images, text views, content container, scroll view and top-rounded image. Both
 * inflate overloads build the view tree and pass it to bind. bind finds each child by ID in a
 * fixed order and hands them all to the private constructor, so any instance holds only non-null
 * views. If the layout lacks any listed ID, bind throws instead of returning a partial binding.
 * getRoot returns the top RelativeLayout, which a caller installs as the dialog's content.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.TopRadiusRoundImageView;

public final class DialogImgAndTextBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomBtn;

  /**
   * All three close images are required by bind, so the layout must contain each ID even if only
   * one is ever shown.
   */
  @NonNull
  public final ImageView closeBtn1;

  @NonNull
  public final ImageView closeBtn2;

  @NonNull
  public final ImageView closeBtn3;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentTv;

  /**
   * The assignment from findViewById in bind casts to this project type, so the element with this
   * ID must be a TopRadiusRoundImageView or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final TopRadiusRoundImageView imageView;

  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final RelativeLayout leftRightBtnRl;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView topBtn;

  /**
   * Only bind calls this, after every view argument has passed its null check.
   */
  private DialogImgAndTextBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomBtn,
      @NonNull ImageView closeBtn1, @NonNull ImageView closeBtn2, @NonNull ImageView closeBtn3,
      @NonNull LinearLayout contentLl, @NonNull TextView contentTv,
      @NonNull TopRadiusRoundImageView imageView, @NonNull TextView leftBtn,
      @NonNull RelativeLayout leftRightBtnRl, @NonNull TextView rightBtn,
      @NonNull NestedScrollView scrollView, @NonNull TextView titleTv, @NonNull TextView topBtn) {
    this.rootView = rootView;
    this.bottomBtn = bottomBtn;
    this.closeBtn1 = closeBtn1;
    this.closeBtn2 = closeBtn2;
    this.closeBtn3 = closeBtn3;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.leftBtn = leftBtn;
    this.leftRightBtnRl = leftRightBtnRl;
    this.rightBtn = rightBtn;
    this.scrollView = scrollView;
    this.titleTv = titleTv;
    this.topBtn = topBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImgAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImgAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. The attach argument is
    // always false here, and attaching is done below by addView. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_img_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both the attached and the detached case are bound the same way, from the freshly inflated
    // root.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, provided its root is a RelativeLayout and it contains
   * every ID below.
   */
  @NonNull
  public static DialogImgAndTextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. For
    // example, if bottom_btn is found but close_btn_1 is not, id equals R.id.close_btn_1 when
    // control reaches the throw.
    missingId: {
      // The lookups run in this order, so when several IDs are missing only the first one here is
      // reported.
      id = R.id.bottom_btn;
      TextView bottomBtn = rootView.findViewById(id);
      if (bottomBtn == null) {
        break missingId;
      }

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

      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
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

      id = R.id.top_btn;
      TextView topBtn = rootView.findViewById(id);
      if (topBtn == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of the wrong type fails with
      // ClassCastException only when every child was found.
      return new DialogImgAndTextBinding((RelativeLayout) rootView, bottomBtn, closeBtn1, closeBtn2,
          closeBtn3, contentLl, contentTv, imageView, leftBtn, leftRightBtnRl, rightBtn,
          scrollView, titleTv, topBtn);
    }
    // Control gets here only through a break, because the block otherwise ends in return.
    // getResourceName yields the "package:type/entry" form, giving a message such as "Missing
    // required view with ID: <package>:id/close_btn_1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
