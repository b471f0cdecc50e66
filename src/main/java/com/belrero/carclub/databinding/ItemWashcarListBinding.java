/*
 * Binds the views of the item_washcar_list layout to typed fields, so callers reach them without
 * their own lookups. Either inflate overload builds the layout and hands its top view to bind.
 * bind looks up fifteen child views by ID in a fixed order and passes them, with the root, to the
 * private constructor. A missing child stops bind with a NullPointerException that names its ID;
 * otherwise every field is set once and never changes. The top view must be a RelativeLayout,
 * since bind casts it to one.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemWashcarListBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; bind casts the view it
   * receives to RelativeLayout before it lands here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout0;

  @NonNull
  public final RatingBar roomRatingbar;

  @NonNull
  public final ImageView washCarImageActivity;

  @NonNull
  public final LinearLayout washcarItemActivityLin;

  @NonNull
  public final ListView washcarItemActivityList;

  @NonNull
  public final TextView washcarItemAddress;

  @NonNull
  public final LinearLayout washcarItemAddressLl;

  @NonNull
  public final TextView washcarItemComtitles;

  @NonNull
  public final TextView washcarItemOriginalPrice;

  @NonNull
  public final TextView washcarItemPrice;

  @NonNull
  public final TextView washcarItemQulinum;

  @NonNull
  public final LinearLayout washcarItemStarRl;

  @NonNull
  public final TextView washcarItemTextnum;

  @NonNull
  public final ImageView washcarItemVipImage;

  @NonNull
  public final RoundImageView washcarlistItemImage;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is null. Several
   * parameters share a type, such as six TextViews, so swapped arguments would still compile but
   * attach views to the wrong fields.
   */
  private ItemWashcarListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout0, @NonNull RatingBar roomRatingbar,
      @NonNull ImageView washCarImageActivity, @NonNull LinearLayout washcarItemActivityLin,
      @NonNull ListView washcarItemActivityList, @NonNull TextView washcarItemAddress,
      @NonNull LinearLayout washcarItemAddressLl, @NonNull TextView washcarItemComtitles,
      @NonNull TextView washcarItemOriginalPrice, @NonNull TextView washcarItemPrice,
      @NonNull TextView washcarItemQulinum, @NonNull LinearLayout washcarItemStarRl,
      @NonNull TextView washcarItemTextnum, @NonNull ImageView washcarItemVipImage,
      @NonNull RoundImageView washcarlistItemImage) {
    this.rootView = rootView;
    this.linearLayout0 = linearLayout0;
    this.roomRatingbar = roomRatingbar;
    this.washCarImageActivity = washCarImageActivity;
    this.washcarItemActivityLin = washcarItemActivityLin;
    this.washcarItemActivityList = washcarItemActivityList;
    this.washcarItemAddress = washcarItemAddress;
    this.washcarItemAddressLl = washcarItemAddressLl;
    this.washcarItemComtitles = washcarItemComtitles;
    this.washcarItemOriginalPrice = washcarItemOriginalPrice;
    this.washcarItemPrice = washcarItemPrice;
    this.washcarItemQulinum = washcarItemQulinum;
    this.washcarItemStarRl = washcarItemStarRl;
    this.washcarItemTextnum = washcarItemTextnum;
    this.washcarItemVipImage = washcarItemVipImage;
    this.washcarlistItemImage = washcarlistItemImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it itself.
   */
  @NonNull
  public static ItemWashcarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater.inflate even when attaching, because true would make inflate
   * return the parent instead of the item's own root, which bind needs. A given parent still
   * supplies the root's layout params.
   */
  @NonNull
  public static ItemWashcarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_washcar_list, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from item_washcar_list, doing all lookups once so callers can
   * keep the binding instead of calling findViewById again.
   */
  @NonNull
  public static ItemWashcarListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.linearLayout0;
      // findViewById searches rootView and all its descendants, so views nested in inner layouts
      // are still found.
      LinearLayout linearLayout0 = rootView.findViewById(id);
      if (linearLayout0 == null) {
        break missingId;
      }

      id = R.id.room_ratingbar;
      RatingBar roomRatingbar = rootView.findViewById(id);
      if (roomRatingbar == null) {
        break missingId;
      }

      id = R.id.wash_car_image_activity;
      ImageView washCarImageActivity = rootView.findViewById(id);
      if (washCarImageActivity == null) {
        break missingId;
      }

      id = R.id.washcar_item_activity_lin;
      LinearLayout washcarItemActivityLin = rootView.findViewById(id);
      if (washcarItemActivityLin == null) {
        break missingId;
      }

      id = R.id.washcar_item_activity_list;
      ListView washcarItemActivityList = rootView.findViewById(id);
      if (washcarItemActivityList == null) {
        break missingId;
      }

      id = R.id.washcar_item_address;
      TextView washcarItemAddress = rootView.findViewById(id);
      if (washcarItemAddress == null) {
        break missingId;
      }

      id = R.id.washcar_item_address_ll;
      LinearLayout washcarItemAddressLl = rootView.findViewById(id);
      if (washcarItemAddressLl == null) {
        break missingId;
      }

      id = R.id.washcar_item_comtitles;
      TextView washcarItemComtitles = rootView.findViewById(id);
      if (washcarItemComtitles == null) {
        break missingId;
      }

      id = R.id.washcar_item_original_price;
      TextView washcarItemOriginalPrice = rootView.findViewById(id);
      if (washcarItemOriginalPrice == null) {
        break missingId;
      }

      id = R.id.washcar_item_price;
      TextView washcarItemPrice = rootView.findViewById(id);
      if (washcarItemPrice == null) {
        break missingId;
      }

      id = R.id.washcar_item_qulinum;
      TextView washcarItemQulinum = rootView.findViewById(id);
      if (washcarItemQulinum == null) {
        break missingId;
      }

      id = R.id.washcar_item_star_rl;
      LinearLayout washcarItemStarRl = rootView.findViewById(id);
      if (washcarItemStarRl == null) {
        break missingId;
      }

      id = R.id.washcar_item_textnum;
      TextView washcarItemTextnum = rootView.findViewById(id);
      if (washcarItemTextnum == null) {
        break missingId;
      }

      id = R.id.washcar_item_vip_image;
      ImageView washcarItemVipImage = rootView.findViewById(id);
      if (washcarItemVipImage == null) {
        break missingId;
      }

      id = R.id.washcarlist_item_image;
      RoundImageView washcarlistItemImage = rootView.findViewById(id);
      if (washcarlistItemImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the top view is not a RelativeLayout, even when all
      // fifteen children were found.
      return new ItemWashcarListBinding((RelativeLayout) rootView, linearLayout0, roomRatingbar,
          washCarImageActivity, washcarItemActivityLin, washcarItemActivityList, washcarItemAddress,
          washcarItemAddressLl, washcarItemComtitles, washcarItemOriginalPrice, washcarItemPrice,
          washcarItemQulinum, washcarItemStarRl, washcarItemTextnum, washcarItemVipImage,
          washcarlistItemImage);
    }
    // Reached only through a break. Example: a tree with linearLayout0 but no room_ratingbar
    // leaves id at R.id.room_ratingbar, and getResourceName turns that number into the full
    // resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
