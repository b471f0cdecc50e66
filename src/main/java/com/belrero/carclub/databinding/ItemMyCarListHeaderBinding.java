/*
 * Binds the item_my_car_list_header layout: a LinearLayout root with a single required text view.
 * inflate builds the tree and passes it to bind, which finds that child or throws a
 * NullPointerException naming it.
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

public final class ItemMyCarListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child field and is never null after bind.
   */
  @NonNull
  public final TextView myCarTip;

  private ItemMyCarListHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView myCarTip) {
    this.rootView = rootView;
    this.myCarTip = myCarTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCarListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCarListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and it must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_my_car_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCarListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only ID this block can report is my_car_tip.
    missingId: {
      id = R.id.my_car_tip;
      TextView myCarTip = rootView.findViewById(id);
      if (myCarTip == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMyCarListHeaderBinding((LinearLayout) rootView, myCarTip);
    }
    // The resulting message reads "Missing required view with ID:
    // com.belrero.carclub:id/my_car_tip".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
