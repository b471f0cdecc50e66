/*
 * Keeps references to the eight text views of one peccancy payment row under its LinearLayout
 * root, so callers can write each value straight into its field. The inflate overloads build the
 * row from item_peccancy_pay and then hand it to bind, which can also be called on a row inflated
 * elsewhere. bind looks up the eight ids in a fixed order and stops at the first one that is
 * absent. Only a fully resolved row reaches the private constructor, so every public field is
 * non-null and unchanging for the life of the binding.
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

public final class ItemPeccancyPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPeccancyDiscountservice;

  @NonNull
  public final TextView itemPeccancypayAddress;

  @NonNull
  public final TextView itemPeccancypayContent;

  @NonNull
  public final TextView itemPeccancypayFine;

  @NonNull
  public final TextView itemPeccancypayPoint;

  @NonNull
  public final TextView itemPeccancypayServicemoney;

  @NonNull
  public final TextView itemPeccancypayTime;

  @NonNull
  public final TextView itemPeccancypayZnj;

  /**
   * Parameters follow field order, and all eight views are TextView, so two swapped arguments
   * would still compile but bind the wrong views; bind's call below must keep this order.
   */
  private ItemPeccancyPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPeccancyDiscountservice, @NonNull TextView itemPeccancypayAddress,
      @NonNull TextView itemPeccancypayContent, @NonNull TextView itemPeccancypayFine,
      @NonNull TextView itemPeccancypayPoint, @NonNull TextView itemPeccancypayServicemoney,
      @NonNull TextView itemPeccancypayTime, @NonNull TextView itemPeccancypayZnj) {
    this.rootView = rootView;
    this.itemPeccancyDiscountservice = itemPeccancyDiscountservice;
    this.itemPeccancypayAddress = itemPeccancypayAddress;
    this.itemPeccancypayContent = itemPeccancypayContent;
    this.itemPeccancypayFine = itemPeccancypayFine;
    this.itemPeccancypayPoint = itemPeccancypayPoint;
    this.itemPeccancypayServicemoney = itemPeccancypayServicemoney;
    this.itemPeccancypayTime = itemPeccancypayTime;
    this.itemPeccancypayZnj = itemPeccancypayZnj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeccancyPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached row for callers that attach it themselves, for example an adapter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeccancyPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the row while still letting it use the parent for
    // layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.item_peccancy_pay, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeccancyPayBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, only the first in this
      // order is reported.
      id = R.id.item_peccancy_discountservice;
      TextView itemPeccancyDiscountservice = rootView.findViewById(id);
      if (itemPeccancyDiscountservice == null) {
        break missingId;
      }

      id = R.id.item_peccancypay_address;
      TextView itemPeccancypayAddress = rootView.findViewById(id);
      if (itemPeccancypayAddress == null) {
        break missingId;
      }

      id = R.id.item_peccancypay_content;
      TextView itemPeccancypayContent = rootView.findViewById(id);
      if (itemPeccancypayContent == null) {
        break missingId;
      }

      id = R.id.item_peccancypay_fine;
      TextView itemPeccancypayFine = rootView.findViewById(id);
      if (itemPeccancypayFine == null) {
        break missingId;
      }

      id = R.id.item_peccancypay_point;
      TextView itemPeccancypayPoint = rootView.findViewById(id);
      if (itemPeccancypayPoint == null) {
        break missingId;
      }

      id = R.id.item_peccancypay_servicemoney;
      TextView itemPeccancypayServicemoney = rootView.findViewById(id);
      if (itemPeccancypayServicemoney == null) {
        break missingId;
      }

      id = R.id.item_peccancypay_time;
      TextView itemPeccancypayTime = rootView.findViewById(id);
      if (itemPeccancypayTime == null) {
        break missingId;
      }

      // Last lookup: getting past it means all eight views were found.
      id = R.id.item_peccancypay_znj;
      TextView itemPeccancypayZnj = rootView.findViewById(id);
      if (itemPeccancypayZnj == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new ItemPeccancyPayBinding((LinearLayout) rootView, itemPeccancyDiscountservice,
          itemPeccancypayAddress, itemPeccancypayContent, itemPeccancypayFine, itemPeccancypayPoint,
          itemPeccancypayServicemoney, itemPeccancypayTime, itemPeccancypayZnj);
    }
    // Example: with the first seven views present and item_peccancypay_znj missing, id holds that
    // last id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
