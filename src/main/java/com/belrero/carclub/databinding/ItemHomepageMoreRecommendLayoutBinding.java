/*
 * Binds the item_homepage_more_recommend_layout row: a RelativeLayout root with two ImageViews,
 * add_service_iv and item_homepage_more_recommend_icon, and three TextViews whose ids end in
 * main_title, sub_title and text_corner_tv. inflate builds the view tree and delegates to bind.
 * bind verifies that all five children exist before constructing the holder, and getRoot returns
 * the same root that was inflated or passed in.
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

public final class ItemHomepageMoreRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addServiceIv;

  @NonNull
  public final ImageView itemHomepageMoreRecommendIcon;

  @NonNull
  public final TextView itemHomepageMoreRecommendMainTitle;

  @NonNull
  public final TextView itemHomepageMoreRecommendSubTitle;

  @NonNull
  public final TextView textCornerTv;

  private ItemHomepageMoreRecommendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addServiceIv, @NonNull ImageView itemHomepageMoreRecommendIcon,
      @NonNull TextView itemHomepageMoreRecommendMainTitle,
      @NonNull TextView itemHomepageMoreRecommendSubTitle, @NonNull TextView textCornerTv) {
    this.rootView = rootView;
    this.addServiceIv = addServiceIv;
    this.itemHomepageMoreRecommendIcon = itemHomepageMoreRecommendIcon;
    this.itemHomepageMoreRecommendMainTitle = itemHomepageMoreRecommendMainTitle;
    this.itemHomepageMoreRecommendSubTitle = itemHomepageMoreRecommendSubTitle;
    this.textCornerTv = textCornerTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageMoreRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageMoreRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the returned View the item root itself. When attaching is
    // requested, the root is added with parent.addView, which places it last among the parent's
    // children.
    View root = inflater.inflate(R.layout.item_homepage_more_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageMoreRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run in field order, starting with add_service_iv. The first absent view skips the
      // rest, so only one missing id is reported even when several are absent.
      id = R.id.add_service_iv;
      ImageView addServiceIv = rootView.findViewById(id);
      if (addServiceIv == null) {
        break missingId;
      }

      id = R.id.item_homepage_more_recommend_icon;
      ImageView itemHomepageMoreRecommendIcon = rootView.findViewById(id);
      if (itemHomepageMoreRecommendIcon == null) {
        break missingId;
      }

      id = R.id.item_homepage_more_recommend_main_title;
      TextView itemHomepageMoreRecommendMainTitle = rootView.findViewById(id);
      if (itemHomepageMoreRecommendMainTitle == null) {
        break missingId;
      }

      id = R.id.item_homepage_more_recommend_sub_title;
      TextView itemHomepageMoreRecommendSubTitle = rootView.findViewById(id);
      if (itemHomepageMoreRecommendSubTitle == null) {
        break missingId;
      }

      id = R.id.text_corner_tv;
      TextView textCornerTv = rootView.findViewById(id);
      if (textCornerTv == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null, which is what backs the
      // @NonNull on every field.
      return new ItemHomepageMoreRecommendLayoutBinding((RelativeLayout) rootView, addServiceIv,
          itemHomepageMoreRecommendIcon, itemHomepageMoreRecommendMainTitle,
          itemHomepageMoreRecommendSubTitle, textCornerTv);
    }
    // getResourceName throws Resources.NotFoundException if the id is not known to rootView's
    // resources, in which case that exception takes the place of the one below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
