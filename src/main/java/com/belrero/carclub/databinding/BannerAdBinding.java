/*
 * Binds the banner_ad layout, whose ConstraintLayout root holds a close image and a banner image,
 * both found by id and kept as final fields. inflate creates the tree and hands it to bind, which
 * checks the close image first, then the banner image, and only then builds the object.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class BannerAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerAdCloseIv;

  @NonNull
  public final ImageView bannerAdIv;

  private BannerAdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bannerAdCloseIv,
      @NonNull ImageView bannerAdIv) {
    this.rootView = rootView;
    this.bannerAdCloseIv = bannerAdCloseIv;
    this.bannerAdIv = bannerAdIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only for layout params; attaching happens in the next step, so a root
    // is added at most once.
    View root = inflater.inflate(R.layout.banner_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerAdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.banner_ad_close_iv;
      ImageView bannerAdCloseIv = rootView.findViewById(id);
      if (bannerAdCloseIv == null) {
        break missingId;
      }

      id = R.id.banner_ad_iv;
      ImageView bannerAdIv = rootView.findViewById(id);
      if (bannerAdIv == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a ConstraintLayout gives ClassCastException
      // only when both images exist.
      return new BannerAdBinding((ConstraintLayout) rootView, bannerAdCloseIv, bannerAdIv);
    }
    // Example: if banner_ad_close_iv is absent, id still equals that id when the block breaks out,
    // and the message names it even if banner_ad_iv is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
