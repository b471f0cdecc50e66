/*
 * Binds the item_card_coupon_cannot_use layout, holding its RelativeLayout root and eleven
 * children: nine TextViews and two LinearLayouts. Either inflate overload builds the tree, then
 * bind resolves every child by ID before the private constructor stores them, so no field is null
 * once an instance exists. A missing child aborts binding with a NullPointerException naming the
 * first absent ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemCardCouponCannotUseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All eleven child fields are public and final, set once in the constructor and never
   * reassigned, so the references stay fixed though the views themselves remain mutable.
   */
  @NonNull
  public final TextView itemGoneCardCouponDetailContext;

  @NonNull
  public final TextView itemGoneCardCouponDetailInfo;

  @NonNull
  public final LinearLayout itemGoneCardCouponDetailLl;

  @NonNull
  public final TextView itemGoneCardCouponName;

  @NonNull
  public final TextView itemGoneCardCouponPrice;

  @NonNull
  public final TextView itemGoneCardCouponPriceDiscount;

  @NonNull
  public final TextView itemGoneCardCouponPriceSymbol;

  @NonNull
  public final TextView itemGoneCardCouponTime;

  @NonNull
  public final TextView itemGoneCardCouponType;

  @NonNull
  public final TextView itemGoneCardCouponType2;

  @NonNull
  public final LinearLayout itemMyGoneCardCouponLayout;

  /**
   * Argument order must match the call in bind, since most parameters share the TextView type and
   * a swapped pair would still compile.
   */
  private ItemCardCouponCannotUseBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemGoneCardCouponDetailContext,
      @NonNull TextView itemGoneCardCouponDetailInfo,
      @NonNull LinearLayout itemGoneCardCouponDetailLl,
      @NonNull TextView itemGoneCardCouponName, @NonNull TextView itemGoneCardCouponPrice,
      @NonNull TextView itemGoneCardCouponPriceDiscount,
      @NonNull TextView itemGoneCardCouponPriceSymbol,
      @NonNull TextView itemGoneCardCouponTime, @NonNull TextView itemGoneCardCouponType,
      @NonNull TextView itemGoneCardCouponType2,
      @NonNull LinearLayout itemMyGoneCardCouponLayout) {
    this.rootView = rootView;
    this.itemGoneCardCouponDetailContext = itemGoneCardCouponDetailContext;
    this.itemGoneCardCouponDetailInfo = itemGoneCardCouponDetailInfo;
    this.itemGoneCardCouponDetailLl = itemGoneCardCouponDetailLl;
    this.itemGoneCardCouponName = itemGoneCardCouponName;
    this.itemGoneCardCouponPrice = itemGoneCardCouponPrice;
    this.itemGoneCardCouponPriceDiscount = itemGoneCardCouponPriceDiscount;
    this.itemGoneCardCouponPriceSymbol = itemGoneCardCouponPriceSymbol;
    this.itemGoneCardCouponTime = itemGoneCardCouponTime;
    this.itemGoneCardCouponType = itemGoneCardCouponType;
    this.itemGoneCardCouponType2 = itemGoneCardCouponType2;
    this.itemMyGoneCardCouponLayout = itemMyGoneCardCouponLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardCouponCannotUseBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attaching, so the root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardCouponCannotUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, not parent; attaching
    // happens below via addView instead.
    View root = inflater.inflate(R.layout.item_card_coupon_cannot_use, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardCouponCannotUseBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID for the error below.
    int id;
    missingId: {
      // Each ID is written to id before its lookup, so when a lookup returns null the break leaves
      // id pointing at exactly that view; e.g. a missing item_gone_card_coupon_time leaves the
      // last three lookups unrun.
      id = R.id.item_gone_card_coupon_detail_context;
      TextView itemGoneCardCouponDetailContext = rootView.findViewById(id);
      if (itemGoneCardCouponDetailContext == null) {
        break missingId;
      }

      id = R.id.item_gone_card_coupon_detail_info;
      TextView itemGoneCardCouponDetailInfo = rootView.findViewById(id);
      if (itemGoneCardCouponDetailInfo == null) {
        break missingId;
      }

      id = R.id.item_gone_card_coupon_detail_ll;
      LinearLayout itemGoneCardCouponDetailLl = rootView.findViewById(id);
      if (itemGoneCardCouponDetailLl == null) {
        break missingId;
      }

      id = R.id.item_gone_card_coupon_name;
      TextView itemGoneCardCouponName = rootView.findViewById(id);
      if (itemGoneCardCouponName == null) {
        break missingId;
      }

      id = R.id.item_gone_card_coupon_price;
      TextView itemGoneCardCouponPrice = rootView.findViewById(id);
      if (itemGoneCardCouponPrice == null) {
        break missingId;
      }

      id = R.id.item_gone_card_coupon_price_discount;
      TextView itemGoneCardCouponPriceDiscount = rootView.findViewById(id);
      if (itemGoneCardCouponPriceDiscount == null) {
        break missingId;
      }

      id = R.id.item_gone_card_coupon_price_symbol;
      TextView itemGoneCardCouponPriceSymbol = rootView.findViewById(id);
      if (itemGoneCardCouponPriceSymbol == null) {
        break missingId;
      }

      id = R.id.item_gone_card_coupon_time;
      TextView itemGoneCardCouponTime = rootView.findViewById(id);
      if (itemGoneCardCouponTime == null) {
        break missingId;
      }

      id = R.id.item_gone_card_coupon_type;
      TextView itemGoneCardCouponType = rootView.findViewById(id);
      if (itemGoneCardCouponType == null) {
        break missingId;
      }

      id = R.id.item_gone_card_coupon_type2;
      TextView itemGoneCardCouponType2 = rootView.findViewById(id);
      if (itemGoneCardCouponType2 == null) {
        break missingId;
      }

      id = R.id.item_my_gone_card_coupon_layout;
      // Last lookup; reaching the return below means all eleven children were found.
      LinearLayout itemMyGoneCardCouponLayout = rootView.findViewById(id);
      if (itemMyGoneCardCouponLayout == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the bound view to be one; another root type throws
      // ClassCastException after all lookups succeed.
      return new ItemCardCouponCannotUseBinding((RelativeLayout) rootView,
          itemGoneCardCouponDetailContext, itemGoneCardCouponDetailInfo, itemGoneCardCouponDetailLl,
          itemGoneCardCouponName, itemGoneCardCouponPrice, itemGoneCardCouponPriceDiscount,
          itemGoneCardCouponPriceSymbol, itemGoneCardCouponTime, itemGoneCardCouponType,
          itemGoneCardCouponType2, itemMyGoneCardCouponLayout);
    }
    // Resolves the integer ID to its resource name so the thrown message reads as the layout
    // entry, for example ending in id/item_gone_card_coupon_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
