/*
 * Binds the item_mall_car_goods_deserve_buy_layout layout, a LinearLayout root with cost price,
 * sales volume, title and VIP price TextViews, a RelativeLayout icon container, a
 * TopRadiusRoundImageView and a sold-out ImageView. The inflate overloads build the layout and
 * pass it to bind, which collects the seven children by ID. The binding it returns also exposes
 * the root under a second name, contentLl. A missing child stops bind with a NullPointerException
 * naming the first absent ID.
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
import com.belrero.carclub.common.widget.TopRadiusRoundImageView;

public final class ItemMallCarGoodsDeserveBuyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView itemMallCarGoodsDeserveBuyCostPrice;

  @NonNull
  public final RelativeLayout itemMallCarGoodsDeserveBuyIconLayout;

  /**
   * Typed as the app's own TopRadiusRoundImageView, so the view with this ID in the layout must be
   * that class or the cast in bind fails.
   */
  @NonNull
  public final TopRadiusRoundImageView itemMallCarGoodsDeserveBuyIv;

  @NonNull
  public final TextView itemMallCarGoodsDeserveBuySalesVolume;

  @NonNull
  public final ImageView itemMallCarGoodsDeserveBuySoldOutIv;

  @NonNull
  public final TextView itemMallCarGoodsDeserveBuyTitle;

  @NonNull
  public final TextView itemMallCarGoodsDeserveBuyVipPrice;

  private ItemMallCarGoodsDeserveBuyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentLl, @NonNull TextView itemMallCarGoodsDeserveBuyCostPrice,
      @NonNull RelativeLayout itemMallCarGoodsDeserveBuyIconLayout,
      @NonNull TopRadiusRoundImageView itemMallCarGoodsDeserveBuyIv,
      @NonNull TextView itemMallCarGoodsDeserveBuySalesVolume,
      @NonNull ImageView itemMallCarGoodsDeserveBuySoldOutIv,
      @NonNull TextView itemMallCarGoodsDeserveBuyTitle,
      @NonNull TextView itemMallCarGoodsDeserveBuyVipPrice) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.itemMallCarGoodsDeserveBuyCostPrice = itemMallCarGoodsDeserveBuyCostPrice;
    this.itemMallCarGoodsDeserveBuyIconLayout = itemMallCarGoodsDeserveBuyIconLayout;
    this.itemMallCarGoodsDeserveBuyIv = itemMallCarGoodsDeserveBuyIv;
    this.itemMallCarGoodsDeserveBuySalesVolume = itemMallCarGoodsDeserveBuySalesVolume;
    this.itemMallCarGoodsDeserveBuySoldOutIv = itemMallCarGoodsDeserveBuySoldOutIv;
    this.itemMallCarGoodsDeserveBuyTitle = itemMallCarGoodsDeserveBuyTitle;
    this.itemMallCarGoodsDeserveBuyVipPrice = itemMallCarGoodsDeserveBuyVipPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCarGoodsDeserveBuyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCarGoodsDeserveBuyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding the root to it happens below and
    // only when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_mall_car_goods_deserve_buy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCarGoodsDeserveBuyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup stores its ID and breaks out of this labeled block, skipping the later
    // lookups. The code after the block therefore runs only on failure.
    missingId: {
      // contentLl is the root cast to LinearLayout rather than a lookup, so it cannot be missing.
      // A root of another type throws ClassCastException here, before any lookup.
      LinearLayout contentLl = (LinearLayout) rootView;

      TextView itemMallCarGoodsDeserveBuyCostPrice = (TextView) rootView.findViewById(R.id.item_mall_car_goods_deserve_buy_cost_price);
      if (itemMallCarGoodsDeserveBuyCostPrice == null) {
        id = R.id.item_mall_car_goods_deserve_buy_cost_price;
        break missingId;
      }

      RelativeLayout itemMallCarGoodsDeserveBuyIconLayout = (RelativeLayout) rootView.findViewById(R.id.item_mall_car_goods_deserve_buy_icon_layout);
      if (itemMallCarGoodsDeserveBuyIconLayout == null) {
        id = R.id.item_mall_car_goods_deserve_buy_icon_layout;
        break missingId;
      }

      // A view with this ID that is not a TopRadiusRoundImageView throws ClassCastException here
      // instead of being reported as missing.
      TopRadiusRoundImageView itemMallCarGoodsDeserveBuyIv = (TopRadiusRoundImageView) rootView.findViewById(R.id.item_mall_car_goods_deserve_buy_iv);
      if (itemMallCarGoodsDeserveBuyIv == null) {
        id = R.id.item_mall_car_goods_deserve_buy_iv;
        break missingId;
      }

      // Lookups run cost price, icon layout, image, sales volume, sold-out image, title, VIP
      // price. If both the title and the sales volume are missing, the message names the sales
      // volume ID.
      TextView itemMallCarGoodsDeserveBuySalesVolume = (TextView) rootView.findViewById(R.id.item_mall_car_goods_deserve_buy_sales_volume);
      if (itemMallCarGoodsDeserveBuySalesVolume == null) {
        id = R.id.item_mall_car_goods_deserve_buy_sales_volume;
        break missingId;
      }

      ImageView itemMallCarGoodsDeserveBuySoldOutIv = (ImageView) rootView.findViewById(R.id.item_mall_car_goods_deserve_buy_sold_out_iv);
      if (itemMallCarGoodsDeserveBuySoldOutIv == null) {
        id = R.id.item_mall_car_goods_deserve_buy_sold_out_iv;
        break missingId;
      }

      TextView itemMallCarGoodsDeserveBuyTitle = (TextView) rootView.findViewById(R.id.item_mall_car_goods_deserve_buy_title);
      if (itemMallCarGoodsDeserveBuyTitle == null) {
        id = R.id.item_mall_car_goods_deserve_buy_title;
        break missingId;
      }

      TextView itemMallCarGoodsDeserveBuyVipPrice = (TextView) rootView.findViewById(R.id.item_mall_car_goods_deserve_buy_vip_price);
      if (itemMallCarGoodsDeserveBuyVipPrice == null) {
        id = R.id.item_mall_car_goods_deserve_buy_vip_price;
        break missingId;
      }

      return new ItemMallCarGoodsDeserveBuyLayoutBinding((LinearLayout) rootView, contentLl,
          itemMallCarGoodsDeserveBuyCostPrice, itemMallCarGoodsDeserveBuyIconLayout,
          itemMallCarGoodsDeserveBuyIv, itemMallCarGoodsDeserveBuySalesVolume,
          itemMallCarGoodsDeserveBuySoldOutIv, itemMallCarGoodsDeserveBuyTitle,
          itemMallCarGoodsDeserveBuyVipPrice);
    }
    // Resolves the stored integer ID to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
