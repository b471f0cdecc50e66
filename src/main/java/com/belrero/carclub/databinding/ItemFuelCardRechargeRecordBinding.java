/*
 * Holds the amount, card-number and date TextViews of a fuel-card recharge record row under a
 * LinearLayout root. inflate creates the row and hands its root to bind. bind looks up the three
 * views by id in that order and builds the holder only when all are present.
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

public final class ItemFuelCardRechargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemRechargeRecordAmount;

  @NonNull
  public final TextView itemRechargeRecordCardNumber;

  @NonNull
  public final TextView itemRechargeRecordDate;

  private ItemFuelCardRechargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemRechargeRecordAmount, @NonNull TextView itemRechargeRecordCardNumber,
      @NonNull TextView itemRechargeRecordDate) {
    this.rootView = rootView;
    this.itemRechargeRecordAmount = itemRechargeRecordAmount;
    this.itemRechargeRecordCardNumber = itemRechargeRecordCardNumber;
    this.itemRechargeRecordDate = itemRechargeRecordDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelCardRechargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false returns the inflated row, not the parent, while still
    // letting the inflater match layout params to the parent's type. The row is attached by hand
    // afterward.
    View root = inflater.inflate(R.layout.item_fuel_card_recharge_record, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelCardRechargeRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null at any step breaks out with id naming that view. For example, if the card-number and
    // date views were both absent, only item_recharge_record_card_number is reported.
    missingId: {
      id = R.id.item_recharge_record_amount;
      TextView itemRechargeRecordAmount = rootView.findViewById(id);
      if (itemRechargeRecordAmount == null) {
        break missingId;
      }

      id = R.id.item_recharge_record_card_number;
      TextView itemRechargeRecordCardNumber = rootView.findViewById(id);
      if (itemRechargeRecordCardNumber == null) {
        break missingId;
      }

      id = R.id.item_recharge_record_date;
      TextView itemRechargeRecordDate = rootView.findViewById(id);
      if (itemRechargeRecordDate == null) {
        break missingId;
      }

      return new ItemFuelCardRechargeRecordBinding((LinearLayout) rootView, itemRechargeRecordAmount,
          itemRechargeRecordCardNumber, itemRechargeRecordDate);
    }
    // The exception message carries the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
