/*
 * Binds the item_market_dialog_card_coupon layout, a LinearLayout root holding a plain View,
 * item_fill_view, and five coupon TextViews for name, price, time and two type fields. Both
 * inflate overloads finish in bind, which resolves the six children in declaration order. It
 * returns a binding only when every one was found; the first missing ID ends the search and is
 * reported in a NullPointerException.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemMarketDialogCardCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so whatever widget class the layout uses for item_fill_view is
   * accepted without a cast.
   */
  @NonNull
  public final View itemFillView;

  @NonNull
  public final TextView itemGetCouponName;

  @NonNull
  public final TextView itemGetCouponPrice;

  @NonNull
  public final TextView itemGetCouponTime;

  @NonNull
  public final TextView itemGetCouponType;

  @NonNull
  public final TextView itemGetCouponType2;

  private ItemMarketDialogCardCouponBinding(@NonNull LinearLayout rootView,
      @NonNull View itemFillView, @NonNull TextView itemGetCouponName,
      @NonNull TextView itemGetCouponPrice, @NonNull TextView itemGetCouponTime,
      @NonNull TextView itemGetCouponType, @NonNull TextView itemGetCouponType2) {
    this.rootView = rootView;
    this.itemFillView = itemFillView;
    this.itemGetCouponName = itemGetCouponName;
    this.itemGetCouponPrice = itemGetCouponPrice;
    this.itemGetCouponTime = itemGetCouponTime;
    this.itemGetCouponType = itemGetCouponType;
    this.itemGetCouponType2 = itemGetCouponType2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketDialogCardCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketDialogCardCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_market_dialog_card_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketDialogCardCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each null result stores its ID and breaks out of this block, so the lookups after it are
    // skipped and control goes straight to the error path.
    missingId: {
      View itemFillView = rootView.findViewById(R.id.item_fill_view);
      if (itemFillView == null) {
        id = R.id.item_fill_view;
        break missingId;
      }

      TextView itemGetCouponName = (TextView) rootView.findViewById(R.id.item_get_coupon_name);
      if (itemGetCouponName == null) {
        id = R.id.item_get_coupon_name;
        break missingId;
      }

      TextView itemGetCouponPrice = (TextView) rootView.findViewById(R.id.item_get_coupon_price);
      if (itemGetCouponPrice == null) {
        id = R.id.item_get_coupon_price;
        break missingId;
      }

      TextView itemGetCouponTime = (TextView) rootView.findViewById(R.id.item_get_coupon_time);
      if (itemGetCouponTime == null) {
        id = R.id.item_get_coupon_time;
        break missingId;
      }

      TextView itemGetCouponType = (TextView) rootView.findViewById(R.id.item_get_coupon_type);
      if (itemGetCouponType == null) {
        id = R.id.item_get_coupon_type;
        break missingId;
      }

      // This is the last lookup. If only item_get_coupon_type2 is missing, all five earlier views
      // are found and discarded before the exception names it.
      TextView itemGetCouponType2 = (TextView) rootView.findViewById(R.id.item_get_coupon_type2);
      if (itemGetCouponType2 == null) {
        id = R.id.item_get_coupon_type2;
        break missingId;
      }

      return new ItemMarketDialogCardCouponBinding((LinearLayout) rootView, itemFillView,
          itemGetCouponName, itemGetCouponPrice, itemGetCouponTime, itemGetCouponType,
          itemGetCouponType2);
    }
    // id is set on every break path, so it holds the missing view's ID here. getResourceName gives
    // the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
