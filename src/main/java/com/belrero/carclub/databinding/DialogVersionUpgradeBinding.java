/*
 * Binds layout dialog_version_upgrade to seven fields under a RelativeLayout root: four TextViews,
 * a ScrollView, a TopRadiusRoundImageView and a plain View. Both inflate overloads lead to bind,
 * which looks up each id in declaration order. Construction happens only if all seven are found;
 * otherwise bind throws NullPointerException naming the first id it could not find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.TopRadiusRoundImageView;

public final class DialogVersionUpgradeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView contentTv;

  /**
   * Typed as TopRadiusRoundImageView, so the view under id imageView must be of that class or a
   * subclass. Otherwise the lookup throws ClassCastException.
   */
  @NonNull
  public final TopRadiusRoundImageView imageView;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Held as a plain View, so any view type under space_view satisfies the lookup.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView sureBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind is the only caller and passes the seven views in exactly this order.
   */
  private DialogVersionUpgradeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView contentTv,
      @NonNull TopRadiusRoundImageView imageView, @NonNull ScrollView scrollView,
      @NonNull View spaceView, @NonNull TextView sureBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.contentTv = contentTv;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.spaceView = spaceView;
    this.sureBtn = sureBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVersionUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters during inflation. When attachToParent is true,
    // addView attaches the root, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_version_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVersionUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // The block gives all seven checks one exit. If scroll_view and title_tv are both missing, the
    // exit happens at scroll_view, so only that id is reported.
    missingId: {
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
      // Unlike the TextView lookups, this assignment casts to the custom image class. A mismatched
      // type fails here rather than reaching the missing-view path.
      TopRadiusRoundImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogVersionUpgradeBinding((RelativeLayout) rootView, cancelBtn, contentTv,
          imageView, scrollView, spaceView, sureBtn, titleTv);
    }
    // getResourceName gives the package:type/name form of the id left by the failed lookup, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
