/*
 * Gives typed access to the three TextViews of the activity_fuel_card_info layout, under a
 * LinearLayout root. inflate builds the tree and hands it to bind. bind resolves the three ids in
 * order and either returns the finished holder or throws for the first id that is absent. The
 * fields never change afterwards.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityFuelCardInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fuelCardInfoCarNumber;

  @NonNull
  public final TextView fuelCardInfoNumber;

  @NonNull
  public final TextView fuelCardInfoPhoneNumber;

  private ActivityFuelCardInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fuelCardInfoCarNumber, @NonNull TextView fuelCardInfoNumber,
      @NonNull TextView fuelCardInfoPhoneNumber) {
    this.rootView = rootView;
    this.fuelCardInfoCarNumber = fuelCardInfoCarNumber;
    this.fuelCardInfoNumber = fuelCardInfoNumber;
    this.fuelCardInfoPhoneNumber = fuelCardInfoPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that bind always sees the layout root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fuel_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelCardInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fuel_card_info_car_number;
      // A view with this id whose class is not a TextView would throw ClassCastException on this
      // assignment instead of reaching the null check.
      TextView fuelCardInfoCarNumber = rootView.findViewById(id);
      if (fuelCardInfoCarNumber == null) {
        break missingId;
      }

      id = R.id.fuel_card_info_number;
      TextView fuelCardInfoNumber = rootView.findViewById(id);
      if (fuelCardInfoNumber == null) {
        break missingId;
      }

      id = R.id.fuel_card_info_phone_number;
      TextView fuelCardInfoPhoneNumber = rootView.findViewById(id);
      if (fuelCardInfoPhoneNumber == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups have passed.
      return new ActivityFuelCardInfoBinding((LinearLayout) rootView, fuelCardInfoCarNumber,
          fuelCardInfoNumber, fuelCardInfoPhoneNumber);
    }
    // If fuel_card_info_number is absent, the car number lookup has already succeeded and id holds
    // R.id.fuel_card_info_number, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
