/*
 * Binds the item_mall_low_price_preferential_layout layout, a LinearLayout root holding cost
 * price, title and VIP price TextViews and a RoundImageView. The inflate overloads build the
 * layout and hand it to bind, which looks the four children up by ID in a fixed order. It returns
 * a binding with all of them, or throws a NullPointerException naming the first ID it did not
 * find.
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
import com.belrero.carclub.common.widget.RoundImageView;

public final class ItemMallLowPricePreferentialLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMallLowPricePreferentialCostPrice;

  /**
   * Typed as the app's RoundImageView, so the view with this ID in the layout has to be that class
   * for the cast in bind to succeed.
   */
  @NonNull
  public final RoundImageView itemMallLowPricePreferentialIv;

  @NonNull
  public final TextView itemMallLowPricePreferentialTitle;

  @NonNull
  public final TextView itemMallLowPricePreferentialVipPrice;

  private ItemMallLowPricePreferentialLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMallLowPricePreferentialCostPrice,
      @NonNull RoundImageView itemMallLowPricePreferentialIv,
      @NonNull TextView itemMallLowPricePreferentialTitle,
      @NonNull TextView itemMallLowPricePreferentialVipPrice) {
    this.rootView = rootView;
    this.itemMallLowPricePreferentialCostPrice = itemMallLowPricePreferentialCostPrice;
    this.itemMallLowPricePreferentialIv = itemMallLowPricePreferentialIv;
    this.itemMallLowPricePreferentialTitle = itemMallLowPricePreferentialTitle;
    this.itemMallLowPricePreferentialVipPrice = itemMallLowPricePreferentialVipPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallLowPricePreferentialLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallLowPricePreferentialLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means attaching happens only through addView below, so the root
    // is not added twice. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_mall_low_price_preferential_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallLowPricePreferentialLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup records its ID and breaks out of this block, so later lookups are skipped. The
    // constructor call at the end of the block runs only when all four views were found.
    missingId: {
      TextView itemMallLowPricePreferentialCostPrice = (TextView) rootView.findViewById(R.id.item_mall_low_price_preferential_cost_price);
      if (itemMallLowPricePreferentialCostPrice == null) {
        id = R.id.item_mall_low_price_preferential_cost_price;
        break missingId;
      }

      // Cost price is checked before this image, so when both are missing the message names the
      // cost price ID.
      RoundImageView itemMallLowPricePreferentialIv = (RoundImageView) rootView.findViewById(R.id.item_mall_low_price_preferential_iv);
      if (itemMallLowPricePreferentialIv == null) {
        id = R.id.item_mall_low_price_preferential_iv;
        break missingId;
      }

      TextView itemMallLowPricePreferentialTitle = (TextView) rootView.findViewById(R.id.item_mall_low_price_preferential_title);
      if (itemMallLowPricePreferentialTitle == null) {
        id = R.id.item_mall_low_price_preferential_title;
        break missingId;
      }

      TextView itemMallLowPricePreferentialVipPrice = (TextView) rootView.findViewById(R.id.item_mall_low_price_preferential_vip_price);
      if (itemMallLowPricePreferentialVipPrice == null) {
        id = R.id.item_mall_low_price_preferential_vip_price;
        break missingId;
      }

      return new ItemMallLowPricePreferentialLayoutBinding((LinearLayout) rootView,
          itemMallLowPricePreferentialCostPrice, itemMallLowPricePreferentialIv,
          itemMallLowPricePreferentialTitle, itemMallLowPricePreferentialVipPrice);
    }
    // Reached only after a break, when id holds the missing view's ID. getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
