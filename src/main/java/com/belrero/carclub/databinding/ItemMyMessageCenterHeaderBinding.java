/*
 * Binds the views of the item_my_message_center_header layout, whose root must be a LinearLayout.
 * Both inflate methods build that layout and pass its root to bind. bind finds eight child views
 * by id in a fixed order and hands them to the private constructor. A missing child makes bind
 * throw, so a caller gets either every reference non-null or no instance at all, and nothing in an
 * instance changes once it is built.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemMyMessageCenterHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adDescTv;

  @NonNull
  public final ImageView adImgIv;

  @NonNull
  public final LinearLayout adLl;

  @NonNull
  public final ImageView closeAdIv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView openTv;

  @NonNull
  public final LinearLayout pushTipLl;

  @NonNull
  public final TextView tipTv;

  private ItemMyMessageCenterHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adDescTv, @NonNull ImageView adImgIv, @NonNull LinearLayout adLl,
      @NonNull ImageView closeAdIv, @NonNull ImageView closeIv, @NonNull TextView openTv,
      @NonNull LinearLayout pushTipLl, @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.adDescTv = adDescTv;
    this.adImgIv = adImgIv;
    this.adLl = adLl;
    this.closeAdIv = closeAdIv;
    this.closeIv = closeIv;
    this.openTv = openTv;
    this.pushTipLl = pushTipLl;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's LayoutParams from, so layout
    // attributes on the XML root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageCenterHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false and the root is then added by hand. With attach set to
    // true the inflater would return the parent, and bind would search the wrong view. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_my_message_center_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageCenterHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so if both ad_img_iv and close_iv are absent, the
    // message names ad_img_iv, the earlier one.
    missingId: {
      id = R.id.ad_desc_tv;
      TextView adDescTv = rootView.findViewById(id);
      if (adDescTv == null) {
        break missingId;
      }

      id = R.id.ad_img_iv;
      ImageView adImgIv = rootView.findViewById(id);
      if (adImgIv == null) {
        break missingId;
      }

      id = R.id.ad_ll;
      LinearLayout adLl = rootView.findViewById(id);
      if (adLl == null) {
        break missingId;
      }

      id = R.id.close_ad_iv;
      ImageView closeAdIv = rootView.findViewById(id);
      if (closeAdIv == null) {
        break missingId;
      }

      id = R.id.close_iv;
      ImageView closeIv = rootView.findViewById(id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.open_tv;
      TextView openTv = rootView.findViewById(id);
      if (openTv == null) {
        break missingId;
      }

      id = R.id.push_tip_ll;
      LinearLayout pushTipLl = rootView.findViewById(id);
      if (pushTipLl == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all eight children
      // were found.
      return new ItemMyMessageCenterHeaderBinding((LinearLayout) rootView, adDescTv, adImgIv, adLl,
          closeAdIv, closeIv, openTv, pushTipLl, tipTv);
    }
    // Turns the int id into its full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
