/*
 * Binds the dialog_reduce layout, which has a FrameLayout root, to five views. These are a
 * background view, a content LinearLayout, a Lottie animation view, the dialog content
 * RelativeLayout and a RiseNumberTextView for the reduced price. bind looks up the five ids in
 * order and builds the binding once all are found; otherwise it throws with the name of the first
 * missing id. The inflate overloads create the tree and hand it to bind, which also serves trees
 * inflated elsewhere.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.belrero.carclub.R;
import com.belrero.carclub.unitollbill.view.RiseNumberTextView;

public final class DialogReduceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final RelativeLayout rlDialogContent;

  @NonNull
  public final RiseNumberTextView tvReducePrice;

  private DialogReduceBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull LinearLayout contentLayout, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull RelativeLayout rlDialogContent, @NonNull RiseNumberTextView tvReducePrice) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.contentLayout = contentLayout;
    this.lottieAnimationView = lottieAnimationView;
    this.rlDialogContent = rlDialogContent;
    this.tvReducePrice = tvReducePrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReduceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. addView below attaches the root
    // when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.dialog_reduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReduceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg_view;
      // bgView is typed as a plain View, so no cast is needed and any view class in the layout is
      // accepted for bg_view.
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      // The layout must use Lottie's LottieAnimationView for this id, or the cast throws
      // ClassCastException.
      LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.rl_dialog_content;
      RelativeLayout rlDialogContent = (RelativeLayout) rootView.findViewById(id);
      if (rlDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_reduce_price;
      // The same rule applies here: the view must be the RiseNumberTextView from
      // com.belrero.carclub.unitollbill.view.
      RiseNumberTextView tvReducePrice = (RiseNumberTextView) rootView.findViewById(id);
      if (tvReducePrice == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point; the root itself is cast to FrameLayout.
      return new DialogReduceBinding((FrameLayout) rootView, bgView, contentLayout,
          lottieAnimationView, rlDialogContent, tvReducePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
