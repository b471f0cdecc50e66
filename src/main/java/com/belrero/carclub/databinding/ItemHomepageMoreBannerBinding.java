/*
 * Holds references to the seven children of the item_homepage_more_banner layout under a
 * RelativeLayout root: one ImageView and six TextViews, two of them with ids tag_tv_1 and
 * tag_tv_2. bind resolves them one after another and reuses a single id variable. When a lookup
 * fails, that same value both ends the block and names the missing view in the exception. Callers
 * get either a fully populated holder or an exception, never a partial one.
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

public final class ItemHomepageMoreBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView tagTv1;

  @NonNull
  public final TextView tagTv2;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView userCountTv;

  private ItemHomepageMoreBannerBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnTv,
      @NonNull TextView contentTv, @NonNull ImageView iconIv, @NonNull TextView tagTv1,
      @NonNull TextView tagTv2, @NonNull TextView titleTv, @NonNull TextView userCountTv) {
    this.rootView = rootView;
    this.btnTv = btnTv;
    this.contentTv = contentTv;
    this.iconIv = iconIv;
    this.tagTv1 = tagTv1;
    this.tagTv2 = tagTv2;
    this.titleTv = titleTv;
    this.userCountTv = userCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageMoreBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageMoreBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_homepage_more_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageMoreBannerBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so at the break it always equals the id whose view came
    // back null. For example, if icon_iv is absent, the block stops at the third lookup and
    // tag_tv_1 onward are never searched.
    int id;
    missingId: {
      id = R.id.btn_tv;
      TextView btnTv = rootView.findViewById(id);
      if (btnTv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = rootView.findViewById(id);
      if (iconIv == null) {
        break missingId;
      }

      // Lookups are by id only, and the result is cast to the declared type. A view with this id
      // but an incompatible class would fail with ClassCastException rather than the missing-id
      // error.
      id = R.id.tag_tv_1;
      TextView tagTv1 = rootView.findViewById(id);
      if (tagTv1 == null) {
        break missingId;
      }

      id = R.id.tag_tv_2;
      TextView tagTv2 = rootView.findViewById(id);
      if (tagTv2 == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_count_tv;
      TextView userCountTv = rootView.findViewById(id);
      if (userCountTv == null) {
        break missingId;
      }

      return new ItemHomepageMoreBannerBinding((RelativeLayout) rootView, btnTv, contentTv, iconIv,
          tagTv1, tagTv2, titleTv, userCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
