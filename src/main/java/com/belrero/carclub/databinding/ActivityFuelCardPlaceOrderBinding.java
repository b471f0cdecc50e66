/*
 * Holds the inflated fuel card order layout as one object whose final fields point at its root and
 * at eighteen public views, so callers reach each view without searching the tree again. Instances
 * come from inflate, which inflates the layout and hands the new root to bind, or from bind on a
 * tree the caller already has. bind looks up every view by id in a fixed order. It either builds
 * the object from all of them or throws a NullPointerException naming the first id it could not
 * find. No field is reassigned after construction.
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

public final class ActivityFuelCardPlaceOrderBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind gets it by casting the view it was given, and getRoot
   * returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView canUseCouponNum;

  @NonNull
  public final TextView chooseCardCouponTextView;

  @NonNull
  public final TextView chooseCouponDiscountAmount;

  @NonNull
  public final TextView commitFuelCardOrder;

  @NonNull
  public final TextView couponDiscountAmountTv;

  @NonNull
  public final LinearLayout couponDiscountLayout;

  @NonNull
  public final TextView couponDiscountName;

  @NonNull
  public final TextView discountReductionAmountTv;

  @NonNull
  public final LinearLayout discountReductionLl;

  @NonNull
  public final TextView fuelCardNumber;

  @NonNull
  public final TextView fuelCardServiceItems;

  /**
   * Same object as rootView: bind assigns the cast root here with no id lookup, so this view can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout homeViewFragment;

  @NonNull
  public final TextView payButtonPayShengyu;

  @NonNull
  public final TextView payDikouAll;

  @NonNull
  public final TextView realPayAmount;

  @NonNull
  public final TextView rechargeAmount1;

  @NonNull
  public final TextView rechargeAmount2;

  @NonNull
  public final RelativeLayout useCardCouponRl;

  /**
   * Private, so every instance comes from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private ActivityFuelCardPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView canUseCouponNum, @NonNull TextView chooseCardCouponTextView,
      @NonNull TextView chooseCouponDiscountAmount, @NonNull TextView commitFuelCardOrder,
      @NonNull TextView couponDiscountAmountTv, @NonNull LinearLayout couponDiscountLayout,
      @NonNull TextView couponDiscountName, @NonNull TextView discountReductionAmountTv,
      @NonNull LinearLayout discountReductionLl, @NonNull TextView fuelCardNumber,
      @NonNull TextView fuelCardServiceItems, @NonNull LinearLayout homeViewFragment,
      @NonNull TextView payButtonPayShengyu, @NonNull TextView payDikouAll,
      @NonNull TextView realPayAmount, @NonNull TextView rechargeAmount1,
      @NonNull TextView rechargeAmount2, @NonNull RelativeLayout useCardCouponRl) {
    this.rootView = rootView;
    this.canUseCouponNum = canUseCouponNum;
    this.chooseCardCouponTextView = chooseCardCouponTextView;
    this.chooseCouponDiscountAmount = chooseCouponDiscountAmount;
    this.commitFuelCardOrder = commitFuelCardOrder;
    this.couponDiscountAmountTv = couponDiscountAmountTv;
    this.couponDiscountLayout = couponDiscountLayout;
    this.couponDiscountName = couponDiscountName;
    this.discountReductionAmountTv = discountReductionAmountTv;
    this.discountReductionLl = discountReductionLl;
    this.fuelCardNumber = fuelCardNumber;
    this.fuelCardServiceItems = fuelCardServiceItems;
    this.homeViewFragment = homeViewFragment;
    this.payButtonPayShengyu = payButtonPayShengyu;
    this.payDikouAll = payDikouAll;
    this.realPayAmount = realPayAmount;
    this.rechargeAmount1 = rechargeAmount1;
    this.rechargeAmount2 = rechargeAmount2;
    this.useCardCouponRl = useCardCouponRl;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout and returns the root that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ActivityFuelCardPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true the inflater would return the
    // parent instead of the layout root. A non-null parent still supplies the root's layout
    // parameters, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_fuel_card_place_order, parent, false);
    // The view is added before binding, so it is already in the parent if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root. Any other class fails with a
   * ClassCastException at the homeViewFragment cast, partway through the lookups.
   */
  @NonNull
  public static ActivityFuelCardPlaceOrderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, so only the first missing view is reported: if both
      // real_pay_amount and recharge_amount1 were absent, the message would name real_pay_amount.
      id = R.id.can_use_coupon_num;
      TextView canUseCouponNum = rootView.findViewById(id);
      if (canUseCouponNum == null) {
        break missingId;
      }

      id = R.id.choose_card_coupon_textView;
      TextView chooseCardCouponTextView = rootView.findViewById(id);
      if (chooseCardCouponTextView == null) {
        break missingId;
      }

      id = R.id.choose_coupon_discount_amount;
      TextView chooseCouponDiscountAmount = rootView.findViewById(id);
      if (chooseCouponDiscountAmount == null) {
        break missingId;
      }

      id = R.id.commit_fuel_card_order;
      TextView commitFuelCardOrder = rootView.findViewById(id);
      if (commitFuelCardOrder == null) {
        break missingId;
      }

      id = R.id.coupon_discount_amount_tv;
      TextView couponDiscountAmountTv = rootView.findViewById(id);
      if (couponDiscountAmountTv == null) {
        break missingId;
      }

      id = R.id.coupon_discount_layout;
      LinearLayout couponDiscountLayout = rootView.findViewById(id);
      if (couponDiscountLayout == null) {
        break missingId;
      }

      id = R.id.coupon_discount_name;
      TextView couponDiscountName = rootView.findViewById(id);
      if (couponDiscountName == null) {
        break missingId;
      }

      id = R.id.discount_reduction_amount_tv;
      TextView discountReductionAmountTv = rootView.findViewById(id);
      if (discountReductionAmountTv == null) {
        break missingId;
      }

      id = R.id.discount_reduction_ll;
      LinearLayout discountReductionLl = rootView.findViewById(id);
      if (discountReductionLl == null) {
        break missingId;
      }

      id = R.id.fuel_card_number;
      TextView fuelCardNumber = rootView.findViewById(id);
      if (fuelCardNumber == null) {
        break missingId;
      }

      id = R.id.fuel_card_service_items;
      TextView fuelCardServiceItems = rootView.findViewById(id);
      if (fuelCardServiceItems == null) {
        break missingId;
      }

      // No lookup and no null check here, so id keeps the fuel_card_service_items value until the
      // next step sets it.
      LinearLayout homeViewFragment = (LinearLayout) rootView;

      id = R.id.pay_button_pay_shengyu;
      TextView payButtonPayShengyu = rootView.findViewById(id);
      if (payButtonPayShengyu == null) {
        break missingId;
      }

      id = R.id.pay_dikou_all;
      TextView payDikouAll = rootView.findViewById(id);
      if (payDikouAll == null) {
        break missingId;
      }

      id = R.id.real_pay_amount;
      TextView realPayAmount = rootView.findViewById(id);
      if (realPayAmount == null) {
        break missingId;
      }

      id = R.id.recharge_amount1;
      TextView rechargeAmount1 = rootView.findViewById(id);
      if (rechargeAmount1 == null) {
        break missingId;
      }

      id = R.id.recharge_amount2;
      TextView rechargeAmount2 = rootView.findViewById(id);
      if (rechargeAmount2 == null) {
        break missingId;
      }

      id = R.id.use_card_coupon_rl;
      RelativeLayout useCardCouponRl = rootView.findViewById(id);
      if (useCardCouponRl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. This cast repeats the earlier one and so cannot
      // fail here.
      return new ActivityFuelCardPlaceOrderBinding((LinearLayout) rootView, canUseCouponNum,
          chooseCardCouponTextView, chooseCouponDiscountAmount, commitFuelCardOrder,
          couponDiscountAmountTv, couponDiscountLayout, couponDiscountName,
          discountReductionAmountTv, discountReductionLl, fuelCardNumber, fuelCardServiceItems,
          homeViewFragment, payButtonPayShengyu, payDikouAll, realPayAmount, rechargeAmount1,
          rechargeAmount2, useCardCouponRl);
    }
    // Each step sets id before its lookup, so id is the failing view's id. getResourceName turns
    // it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never gets an object with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
