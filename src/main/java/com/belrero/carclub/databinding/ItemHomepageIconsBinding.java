/*
 * Binds the item_homepage_icons layout: a RelativeLayout root holding an inner RelativeLayout, an
 * ImageView with id item_homepage_icons_iv, a second ImageView with id item_homepage_icons_reddot,
 * and a TextView. bind checks all four children in declaration order and constructs the holder
 * only once every lookup succeeds, so a holder never carries a null field.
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

public final class ItemHomepageIconsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gridviewImgRl;

  @NonNull
  public final ImageView itemHomepageIconsIv;

  @NonNull
  public final ImageView itemHomepageIconsReddot;

  @NonNull
  public final TextView itemHomepageIconsTv;

  private ItemHomepageIconsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gridviewImgRl, @NonNull ImageView itemHomepageIconsIv,
      @NonNull ImageView itemHomepageIconsReddot, @NonNull TextView itemHomepageIconsTv) {
    this.rootView = rootView;
    this.gridviewImgRl = gridviewImgRl;
    this.itemHomepageIconsIv = itemHomepageIconsIv;
    this.itemHomepageIconsReddot = itemHomepageIconsReddot;
    this.itemHomepageIconsTv = itemHomepageIconsTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageIconsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homepage_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageIconsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById searches the whole subtree of rootView, so these children may sit inside
      // gridview_img_rl rather than directly under the root. Only their presence is checked, not
      // their position.
      id = R.id.gridview_img_rl;
      RelativeLayout gridviewImgRl = rootView.findViewById(id);
      if (gridviewImgRl == null) {
        break missingId;
      }

      id = R.id.item_homepage_icons_iv;
      ImageView itemHomepageIconsIv = rootView.findViewById(id);
      if (itemHomepageIconsIv == null) {
        break missingId;
      }

      id = R.id.item_homepage_icons_reddot;
      ImageView itemHomepageIconsReddot = rootView.findViewById(id);
      if (itemHomepageIconsReddot == null) {
        break missingId;
      }

      id = R.id.item_homepage_icons_tv;
      TextView itemHomepageIconsTv = rootView.findViewById(id);
      if (itemHomepageIconsTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. A root of another type passed to
      // bind fails here with ClassCastException, after all four lookups have passed.
      return new ItemHomepageIconsBinding((RelativeLayout) rootView, gridviewImgRl,
          itemHomepageIconsIv, itemHomepageIconsReddot, itemHomepageIconsTv);
    }
    // getResourceName returns the full package:type/entry form, so a missing fourth view is
    // reported as the package-qualified id/item_homepage_icons_tv rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
