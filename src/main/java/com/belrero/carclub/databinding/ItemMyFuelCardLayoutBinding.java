/*
 * Gives typed access to the item_my_fuel_card_layout tree: a RelativeLayout root containing an
 * image view, three text views and a nested LinearLayout. inflate creates the views and defers to
 * bind. bind, also usable on its own for a root inflated elsewhere, resolves the five children by
 * ID in declaration order. It constructs the binding only if none is missing. The first absent ID
 * aborts the process with a NullPointerException.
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

/**
 * The private constructor is reached only from bind, so every instance has all five children set.
 */
public final class ItemMyFuelCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemFuelCardIv;

  @NonNull
  public final TextView itemFuelCardNumber;

  @NonNull
  public final TextView itemFuelCardStatus;

  /**
   * This child is a LinearLayout within a RelativeLayout root; the view with this ID must be a
   * LinearLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout itemFuelCardStatusLayout;

  @NonNull
  public final TextView itemFuelPlateNumber;

  private ItemMyFuelCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemFuelCardIv, @NonNull TextView itemFuelCardNumber,
      @NonNull TextView itemFuelCardStatus, @NonNull LinearLayout itemFuelCardStatusLayout,
      @NonNull TextView itemFuelPlateNumber) {
    this.rootView = rootView;
    this.itemFuelCardIv = itemFuelCardIv;
    this.itemFuelCardNumber = itemFuelCardNumber;
    this.itemFuelCardStatus = itemFuelCardStatus;
    this.itemFuelCardStatusLayout = itemFuelCardStatusLayout;
    this.itemFuelPlateNumber = itemFuelPlateNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given at construction, never another view.
    return rootView;
  }

  @NonNull
  public static ItemMyFuelCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent here means the root's layout attributes are not resolved against a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyFuelCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off means the root is added to parent only through the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_my_fuel_card_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyFuelCardLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // id tracks the most recent lookup, so a break from any step leaves the failing ID ready for
    // the message after the block.
    missingId: {
      id = R.id.item_fuel_card_iv;
      ImageView itemFuelCardIv = rootView.findViewById(id);
      if (itemFuelCardIv == null) {
        break missingId;
      }

      id = R.id.item_fuel_card_number;
      TextView itemFuelCardNumber = rootView.findViewById(id);
      if (itemFuelCardNumber == null) {
        break missingId;
      }

      id = R.id.item_fuel_card_status;
      TextView itemFuelCardStatus = rootView.findViewById(id);
      if (itemFuelCardStatus == null) {
        break missingId;
      }

      id = R.id.item_fuel_card_status_layout;
      LinearLayout itemFuelCardStatusLayout = rootView.findViewById(id);
      if (itemFuelCardStatusLayout == null) {
        break missingId;
      }

      id = R.id.item_fuel_plate_number;
      TextView itemFuelPlateNumber = rootView.findViewById(id);
      if (itemFuelPlateNumber == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemMyFuelCardLayoutBinding((RelativeLayout) rootView, itemFuelCardIv,
          itemFuelCardNumber, itemFuelCardStatus, itemFuelCardStatusLayout, itemFuelPlateNumber);
    }
    // A missing status layout, for instance, yields "Missing required view with ID:
    // com.belrero.carclub:id/item_fuel_card_status_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
