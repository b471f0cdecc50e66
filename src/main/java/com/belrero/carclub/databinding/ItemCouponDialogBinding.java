/*
 * Gives typed access to the six child views of the item_coupon_dialog layout, under a LinearLayout
 * root. The inflate overloads inflate the layout and pass its root to bind. bind resolves each id
 * in declaration order, from coupon_amount_tv to use_threshold_tv, and builds the instance only
 * when all six are found. The first absent id is reported through a NullPointerException. All six
 * fields are final and non-null once constructed.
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

public final class ItemCouponDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView couponAmountTv;

  @NonNull
  public final TextView couponDescTv;

  @NonNull
  public final TextView couponTypeTv;

  @NonNull
  public final TextView expirationDateTv;

  /**
   * Typed as plain View, so any view class that carries the space_view id is accepted without a
   * cast.
   */
  @NonNull
  public final View spaceView;

  @NonNull
  public final TextView useThresholdTv;

  private ItemCouponDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView couponAmountTv, @NonNull TextView couponDescTv,
      @NonNull TextView couponTypeTv, @NonNull TextView expirationDateTv, @NonNull View spaceView,
      @NonNull TextView useThresholdTv) {
    this.rootView = rootView;
    this.couponAmountTv = couponAmountTv;
    this.couponDescTv = couponDescTv;
    this.couponTypeTv = couponTypeTv;
    this.expirationDateTv = expirationDateTv;
    this.spaceView = spaceView;
    this.useThresholdTv = useThresholdTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the returned view, which bind needs.
    // Adding it by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.item_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in a fixed order, and the first failure stops the block. If only
    // expiration_date_tv were missing, the three views before it would be found, id would end as
    // expiration_date_tv, and space_view and use_threshold_tv would never be looked up.
    missingId: {
      id = R.id.coupon_amount_tv;
      TextView couponAmountTv = rootView.findViewById(id);
      if (couponAmountTv == null) {
        break missingId;
      }

      id = R.id.coupon_desc_tv;
      TextView couponDescTv = rootView.findViewById(id);
      if (couponDescTv == null) {
        break missingId;
      }

      id = R.id.coupon_type_tv;
      TextView couponTypeTv = rootView.findViewById(id);
      if (couponTypeTv == null) {
        break missingId;
      }

      id = R.id.expiration_date_tv;
      TextView expirationDateTv = rootView.findViewById(id);
      if (expirationDateTv == null) {
        break missingId;
      }

      id = R.id.space_view;
      View spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.use_threshold_tv;
      TextView useThresholdTv = rootView.findViewById(id);
      if (useThresholdTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemCouponDialogBinding((LinearLayout) rootView, couponAmountTv, couponDescTv,
          couponTypeTv, expirationDateTv, spaceView, useThresholdTv);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
