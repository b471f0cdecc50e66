/*
 * Binds the activity_fuel_card_activate_success layout, whose LinearLayout root is itself exposed
 * as homeViewFragment beside one TextView. With only one view to find, bind checks it directly and
 * throws at once instead of using a labelled block.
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

public final class ActivityFuelCardActivateSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeViewFragment;

  @NonNull
  public final TextView rechargeFuelCardNow;

  private ActivityFuelCardActivateSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeViewFragment, @NonNull TextView rechargeFuelCardNow) {
    this.rootView = rootView;
    this.homeViewFragment = homeViewFragment;
    this.rechargeFuelCardNow = rechargeFuelCardNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuelCardActivateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuelCardActivateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind gets the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fuel_card_activate_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuelCardActivateSuccessBinding bind(@NonNull View rootView) {
    // The root doubles as homeViewFragment; this cast throws ClassCastException before the lookup
    // if the root is not a LinearLayout.
    LinearLayout homeViewFragment = (LinearLayout) rootView;

    TextView rechargeFuelCardNow = rootView.findViewById(R.id.recharge_fuel_card_now);
    if (rechargeFuelCardNow == null) {
      // The message carries the resource name of recharge_fuel_card_now, the only id this binding
      // ever reports.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recharge_fuel_card_now)));
    }

    return new ActivityFuelCardActivateSuccessBinding((LinearLayout) rootView, homeViewFragment,
        rechargeFuelCardNow);
  }
}
