/*
 * Gives typed access to the item_card_coupon_can_use layout: its RelativeLayout root plus fifteen
 * child views, namely ten TextViews, three LinearLayouts, one ImageView and one plain View. Either
 * inflate overload creates the tree and hands its root to bind, which looks up each child by ID in
 * a fixed order. Only when all fifteen are found does the private constructor run, so every public
 * field is non-null for the life of the instance. The first absent ID stops the lookups and is
 * reported in a NullPointerException.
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

public final class ItemCardCouponCanUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemCardCouponDetailContext;

  @NonNull
  public final TextView itemCardCouponDetailInfo;

  @NonNull
  public final LinearLayout itemCardCouponDetailLl;

  @NonNull
  public final ImageView itemCardCouponImg;

  @NonNull
  public final LinearLayout itemCardCouponImmediatelyUseLayout;

  @NonNull
  public final TextView itemCardCouponName;

  @NonNull
  public final TextView itemCardCouponPrice;

  @NonNull
  public final TextView itemCardCouponPriceDiscount;

  @NonNull
  public final TextView itemCardCouponPriceSymbol;

  @NonNull
  public final TextView itemCardCouponTime;

  /**
   * Kept as a plain View, so callers get only View methods on it; bind accepts a view of any class
   * under item_card_coupon_top_fill_view.
   */
  @NonNull
  public final View itemCardCouponTopFillView;

  @NonNull
  public final TextView itemCardCouponType;

  @NonNull
  public final TextView itemCardCouponType2;

  @NonNull
  public final TextView itemImmediatelyUse;

  @NonNull
  public final LinearLayout itemMyCardCouponLayout;

  /**
   * Only bind calls this, after checking each argument for null, so the constructor itself does no
   * checks.
   */
  private ItemCardCouponCanUseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemCardCouponDetailContext, @NonNull TextView itemCardCouponDetailInfo,
      @NonNull LinearLayout itemCardCouponDetailLl, @NonNull ImageView itemCardCouponImg,
      @NonNull LinearLayout itemCardCouponImmediatelyUseLayout,
      @NonNull TextView itemCardCouponName, @NonNull TextView itemCardCouponPrice,
      @NonNull TextView itemCardCouponPriceDiscount,
      @NonNull TextView itemCardCouponPriceSymbol, @NonNull TextView itemCardCouponTime,
      @NonNull View itemCardCouponTopFillView, @NonNull TextView itemCardCouponType,
      @NonNull TextView itemCardCouponType2, @NonNull TextView itemImmediatelyUse,
      @NonNull LinearLayout itemMyCardCouponLayout) {
    this.rootView = rootView;
    this.itemCardCouponDetailContext = itemCardCouponDetailContext;
    this.itemCardCouponDetailInfo = itemCardCouponDetailInfo;
    this.itemCardCouponDetailLl = itemCardCouponDetailLl;
    this.itemCardCouponImg = itemCardCouponImg;
    this.itemCardCouponImmediatelyUseLayout = itemCardCouponImmediatelyUseLayout;
    this.itemCardCouponName = itemCardCouponName;
    this.itemCardCouponPrice = itemCardCouponPrice;
    this.itemCardCouponPriceDiscount = itemCardCouponPriceDiscount;
    this.itemCardCouponPriceSymbol = itemCardCouponPriceSymbol;
    this.itemCardCouponTime = itemCardCouponTime;
    this.itemCardCouponTopFillView = itemCardCouponTopFillView;
    this.itemCardCouponType = itemCardCouponType;
    this.itemCardCouponType2 = itemCardCouponType2;
    this.itemImmediatelyUse = itemImmediatelyUse;
    this.itemMyCardCouponLayout = itemMyCardCouponLayout;
  }

  /**
   * Returns the same RelativeLayout passed to bind, narrowing the ViewBinding return type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardCouponCanUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller then places getRoot() into a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardCouponCanUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item's own root; with true it would
    // return parent instead. The parent is still passed so its layout params type is used for the
    // root's layout_ attributes.
    View root = inflater.inflate(R.layout.item_card_coupon_can_use, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardCouponCanUseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Lookups run in field order; if, say, item_card_coupon_price is absent, the first six
      // lookups succeed, id then holds item_card_coupon_price, the break skips the remaining eight
      // lookups and the error names that ID.
      id = R.id.item_card_coupon_detail_context;
      TextView itemCardCouponDetailContext = rootView.findViewById(id);
      if (itemCardCouponDetailContext == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_detail_info;
      TextView itemCardCouponDetailInfo = rootView.findViewById(id);
      if (itemCardCouponDetailInfo == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_detail_ll;
      // The assignment casts findViewById's generic result, so a view of the wrong class under
      // this ID throws ClassCastException rather than taking the missing-view path.
      LinearLayout itemCardCouponDetailLl = rootView.findViewById(id);
      if (itemCardCouponDetailLl == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_img;
      ImageView itemCardCouponImg = rootView.findViewById(id);
      if (itemCardCouponImg == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_immediately_use_layout;
      LinearLayout itemCardCouponImmediatelyUseLayout = rootView.findViewById(id);
      if (itemCardCouponImmediatelyUseLayout == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_name;
      TextView itemCardCouponName = rootView.findViewById(id);
      if (itemCardCouponName == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_price;
      TextView itemCardCouponPrice = rootView.findViewById(id);
      if (itemCardCouponPrice == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_price_discount;
      TextView itemCardCouponPriceDiscount = rootView.findViewById(id);
      if (itemCardCouponPriceDiscount == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_price_symbol;
      TextView itemCardCouponPriceSymbol = rootView.findViewById(id);
      if (itemCardCouponPriceSymbol == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_time;
      TextView itemCardCouponTime = rootView.findViewById(id);
      if (itemCardCouponTime == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_top_fill_view;
      View itemCardCouponTopFillView = rootView.findViewById(id);
      if (itemCardCouponTopFillView == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_type;
      TextView itemCardCouponType = rootView.findViewById(id);
      if (itemCardCouponType == null) {
        break missingId;
      }

      id = R.id.item_card_coupon_type2;
      TextView itemCardCouponType2 = rootView.findViewById(id);
      if (itemCardCouponType2 == null) {
        break missingId;
      }

      id = R.id.item_immediately_use;
      TextView itemImmediatelyUse = rootView.findViewById(id);
      if (itemImmediatelyUse == null) {
        break missingId;
      }

      id = R.id.item_my_card_coupon_layout;
      LinearLayout itemMyCardCouponLayout = rootView.findViewById(id);
      if (itemMyCardCouponLayout == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; passing a view of another type to bind throws
      // ClassCastException even when all fifteen children are found.
      return new ItemCardCouponCanUseBinding((RelativeLayout) rootView, itemCardCouponDetailContext,
          itemCardCouponDetailInfo, itemCardCouponDetailLl, itemCardCouponImg,
          itemCardCouponImmediatelyUseLayout, itemCardCouponName, itemCardCouponPrice,
          itemCardCouponPriceDiscount, itemCardCouponPriceSymbol, itemCardCouponTime,
          itemCardCouponTopFillView, itemCardCouponType, itemCardCouponType2, itemImmediatelyUse,
          itemMyCardCouponLayout);
    }
    // getResourceName yields the package:type/entry form, e.g. ending in
    // id/item_card_coupon_price, so the message names the layout entry rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
