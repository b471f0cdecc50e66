/*
 * Holds the single TextView of a plate-number list row under a LinearLayout root. inflate builds
 * the row and defers to bind, which returns the holder once the text view is found by id and
 * throws naming that id when it is not.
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

public final class ItemFuelCardPlateNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPlateNumberTv;

  private ItemFuelCardPlateNumberBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPlateNumberTv) {
    this.rootView = rootView;
    this.itemPlateNumberTv = itemPlateNumberTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelCardPlateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelCardPlateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so the returned view is the row root. A
    // true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fuel_card_plate_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelCardPlateNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_plate_number_tv;
      TextView itemPlateNumberTv = rootView.findViewById(id);
      if (itemPlateNumberTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the given root is not a LinearLayout.
      return new ItemFuelCardPlateNumberBinding((LinearLayout) rootView, itemPlateNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
