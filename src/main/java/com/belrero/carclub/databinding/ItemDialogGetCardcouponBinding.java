/*
 * Exposes the seven TextViews of the item_dialog_get_cardcoupon layout, whose root is a
 * RelativeLayout, as typed final fields. Both inflate overloads create the tree and hand it to
 * bind. bind finds each child once in a fixed order and builds the binding only if none is
 * missing. If one is missing, it throws with that view's resource name. Because the fields are
 * final and set once by the private constructor, callers can hold the binding and write text into
 * these views without further lookups.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemDialogGetCardcouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemGetcouponName;

  @NonNull
  public final TextView itemGetcouponPrice;

  @NonNull
  public final TextView itemGetcouponPriceDiscount;

  @NonNull
  public final TextView itemGetcouponPriceSymbol;

  @NonNull
  public final TextView itemGetcouponTime;

  @NonNull
  public final TextView itemGetcouponType;

  @NonNull
  public final TextView itemGetcouponType2;

  /**
   * Reached only through bind, so no argument is ever null here.
   */
  private ItemDialogGetCardcouponBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemGetcouponName, @NonNull TextView itemGetcouponPrice,
      @NonNull TextView itemGetcouponPriceDiscount, @NonNull TextView itemGetcouponPriceSymbol,
      @NonNull TextView itemGetcouponTime, @NonNull TextView itemGetcouponType,
      @NonNull TextView itemGetcouponType2) {
    this.rootView = rootView;
    this.itemGetcouponName = itemGetcouponName;
    this.itemGetcouponPrice = itemGetcouponPrice;
    this.itemGetcouponPriceDiscount = itemGetcouponPriceDiscount;
    this.itemGetcouponPriceSymbol = itemGetcouponPriceSymbol;
    this.itemGetcouponTime = itemGetcouponTime;
    this.itemGetcouponType = itemGetcouponType;
    this.itemGetcouponType2 = itemGetcouponType2;
  }

  /**
   * Narrows the ViewBinding root type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogGetCardcouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and false, giving a detached tree that the caller must add somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogGetCardcouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root; the parent only
    // shapes the root's layout params. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_dialog_get_cardcoupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogGetCardcouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if item_getcoupon_name exists but item_getcoupon_price does not, id is
      // R.id.item_getcoupon_price at the break and the message names it.
      id = R.id.item_getcoupon_name;
      // The assignment casts to TextView, so a non-TextView with this id throws ClassCastException
      // instead of being reported as missing.
      TextView itemGetcouponName = rootView.findViewById(id);
      if (itemGetcouponName == null) {
        break missingId;
      }

      id = R.id.item_getcoupon_price;
      TextView itemGetcouponPrice = rootView.findViewById(id);
      if (itemGetcouponPrice == null) {
        break missingId;
      }

      id = R.id.item_getcoupon_price_discount;
      TextView itemGetcouponPriceDiscount = rootView.findViewById(id);
      if (itemGetcouponPriceDiscount == null) {
        break missingId;
      }

      id = R.id.item_getcoupon_price_symbol;
      TextView itemGetcouponPriceSymbol = rootView.findViewById(id);
      if (itemGetcouponPriceSymbol == null) {
        break missingId;
      }

      id = R.id.item_getcoupon_time;
      TextView itemGetcouponTime = rootView.findViewById(id);
      if (itemGetcouponTime == null) {
        break missingId;
      }

      id = R.id.item_getcoupon_type;
      TextView itemGetcouponType = rootView.findViewById(id);
      if (itemGetcouponType == null) {
        break missingId;
      }

      // Checked last, so it is reported only when all six earlier views exist.
      id = R.id.item_getcoupon_type2;
      TextView itemGetcouponType2 = rootView.findViewById(id);
      if (itemGetcouponType2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // RelativeLayout.
      return new ItemDialogGetCardcouponBinding((RelativeLayout) rootView, itemGetcouponName,
          itemGetcouponPrice, itemGetcouponPriceDiscount, itemGetcouponPriceSymbol,
          itemGetcouponTime, itemGetcouponType, itemGetcouponType2);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
