/*
 * Binds the home page car-binding prompt layout, whose root is a RelativeLayout, to typed fields
 * for its content container, text views, images and close icon. Callers go through inflate, which
 * passes on to bind, or call bind on an existing view. bind resolves the children by ID in a fixed
 * order and throws, naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutHomepageBindCarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView homepageBindCarBtn;

  @NonNull
  public final ImageView homepageBindCarCloseIv;

  @NonNull
  public final TextView homepageBindCarDescTv;

  @NonNull
  public final ImageView homepageBindCarIv;

  /**
   * The same object as the root view, not a separate child; bind takes it from the root directly.
   */
  @NonNull
  public final RelativeLayout homepageBindCarRl;

  @NonNull
  public final TextView homepageBindCarTitleTv;

  private LayoutHomepageBindCarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView homepageBindCarBtn,
      @NonNull ImageView homepageBindCarCloseIv, @NonNull TextView homepageBindCarDescTv,
      @NonNull ImageView homepageBindCarIv, @NonNull RelativeLayout homepageBindCarRl,
      @NonNull TextView homepageBindCarTitleTv) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.homepageBindCarBtn = homepageBindCarBtn;
    this.homepageBindCarCloseIv = homepageBindCarCloseIv;
    this.homepageBindCarDescTv = homepageBindCarDescTv;
    this.homepageBindCarIv = homepageBindCarIv;
    this.homepageBindCarRl = homepageBindCarRl;
    this.homepageBindCarTitleTv = homepageBindCarTitleTv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomepageBindCarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomepageBindCarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below when
    // attachToParent is true, and the parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_homepage_bind_car_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomepageBindCarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it pointing at the missing view. If the
    // close icon is absent, for instance, id equals R.id.homepage_bind_car_close_iv when the
    // exception is built.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.homepage_bind_car_btn;
      TextView homepageBindCarBtn = rootView.findViewById(id);
      if (homepageBindCarBtn == null) {
        break missingId;
      }

      id = R.id.homepage_bind_car_close_iv;
      ImageView homepageBindCarCloseIv = rootView.findViewById(id);
      if (homepageBindCarCloseIv == null) {
        break missingId;
      }

      id = R.id.homepage_bind_car_desc_tv;
      TextView homepageBindCarDescTv = rootView.findViewById(id);
      if (homepageBindCarDescTv == null) {
        break missingId;
      }

      id = R.id.homepage_bind_car_iv;
      ImageView homepageBindCarIv = rootView.findViewById(id);
      if (homepageBindCarIv == null) {
        break missingId;
      }

      // Not looked up by ID: the root itself serves as this field, so it cannot be missing, but
      // the cast throws ClassCastException if the root is not a RelativeLayout. id is left
      // unchanged here, and the title lookup sets it next.
      RelativeLayout homepageBindCarRl = (RelativeLayout) rootView;

      id = R.id.homepage_bind_car_title_tv;
      TextView homepageBindCarTitleTv = rootView.findViewById(id);
      if (homepageBindCarTitleTv == null) {
        break missingId;
      }

      return new LayoutHomepageBindCarViewBinding((RelativeLayout) rootView, contentLayout,
          homepageBindCarBtn, homepageBindCarCloseIv, homepageBindCarDescTv, homepageBindCarIv,
          homepageBindCarRl, homepageBindCarTitleTv);
    }
    // Converts the ID left by the failing lookup into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
