/*
 * Binds the item_hp_main_banner layout, a ConstraintLayout root containing one HPBannerView with
 * id banner_vp, and exposes that view through the bannerVp field. inflate creates the tree, and
 * bind performs the single lookup, throwing if banner_vp is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.homepage.widget.HPBannerView;

public final class ItemHpMainBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HPBannerView bannerVp;

  private ItemHpMainBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HPBannerView bannerVp) {
    this.rootView = rootView;
    this.bannerVp = bannerVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHpMainBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHpMainBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hp_main_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHpMainBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_vp;
      // The lookup is typed as HPBannerView, so whatever view carries banner_vp must be of that
      // class for the assignment to succeed.
      HPBannerView bannerVp = rootView.findViewById(id);
      if (bannerVp == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind fails if given a view whose top-level type
      // differs.
      return new ItemHpMainBannerBinding((ConstraintLayout) rootView, bannerVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
