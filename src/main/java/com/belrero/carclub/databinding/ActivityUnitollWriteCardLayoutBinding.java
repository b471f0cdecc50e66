/*
 * Gives typed access to the views of the activity_unitoll_write_card_layout layout, including a
 * DeliveryView from the app's delivery package. inflate builds the tree from that layout and
 * passes its root to bind. bind checks each required child in turn and either builds the binding
 * or throws a NullPointerException naming the first missing view.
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
import com.belrero.carclub.delivery.view.DeliveryView;

public final class ActivityUnitollWriteCardLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView unitollWriteCardAccountBalance;

  /**
   * Typed as DeliveryView, so the view declared under this ID must be that class or a subclass, or
   * the cast in bind fails.
   */
  @NonNull
  public final DeliveryView writeCardSuccessDelivery;

  @NonNull
  public final TextView writeCardToHomepage;

  @NonNull
  public final TextView writeCardToOrder;

  /**
   * Receives only views that bind has already found, so the fields never hold null.
   */
  private ActivityUnitollWriteCardLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView unitollWriteCardAccountBalance,
      @NonNull DeliveryView writeCardSuccessDelivery, @NonNull TextView writeCardToHomepage,
      @NonNull TextView writeCardToOrder) {
    this.rootView = rootView;
    this.unitollWriteCardAccountBalance = unitollWriteCardAccountBalance;
    this.writeCardSuccessDelivery = writeCardSuccessDelivery;
    this.writeCardToHomepage = writeCardToHomepage;
    this.writeCardToOrder = writeCardToOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitollWriteCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitollWriteCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards keeps the layout's root as the object that gets
    // bound. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_unitoll_write_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitollWriteCardLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks here with id naming that view. Views
    // after it are not checked.
    missingId: {
      id = R.id.unitoll_write_card_account_balance;
      TextView unitollWriteCardAccountBalance = (TextView) rootView.findViewById(id);
      if (unitollWriteCardAccountBalance == null) {
        break missingId;
      }

      id = R.id.write_card_success_delivery;
      // This cast assumes the view with this ID is declared as a DeliveryView; any other type
      // fails with a ClassCastException, not the missing-view error.
      DeliveryView writeCardSuccessDelivery = (DeliveryView) rootView.findViewById(id);
      if (writeCardSuccessDelivery == null) {
        break missingId;
      }

      id = R.id.write_card_to_homepage;
      TextView writeCardToHomepage = (TextView) rootView.findViewById(id);
      if (writeCardToHomepage == null) {
        break missingId;
      }

      id = R.id.write_card_to_order;
      TextView writeCardToOrder = (TextView) rootView.findViewById(id);
      if (writeCardToOrder == null) {
        break missingId;
      }

      // The root itself is the LinearLayout, so getRoot returns the same object that was inflated
      // or passed to bind.
      return new ActivityUnitollWriteCardLayoutBinding((LinearLayout) rootView,
          unitollWriteCardAccountBalance, writeCardSuccessDelivery, writeCardToHomepage,
          writeCardToOrder);
    }
    // Only reached through a break; getResourceName turns the saved ID into a name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
