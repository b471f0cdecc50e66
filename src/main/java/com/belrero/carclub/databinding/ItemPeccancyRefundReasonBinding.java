/*
 * Binds one refund-reason row: an icon and a text view under a LinearLayout root. The inflate
 * overloads build the row from item_peccancy_refund_reason and pass it to bind, and bind can also
 * wrap a row inflated elsewhere. bind looks up the icon first and then the text, and builds the
 * binding only when both are found, so neither public field is ever null.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemPeccancyRefundReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPeccancyRefundReasonIcon;

  @NonNull
  public final TextView itemPeccancyRefundReasonText;

  private ItemPeccancyRefundReasonBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPeccancyRefundReasonIcon,
      @NonNull TextView itemPeccancyRefundReasonText) {
    this.rootView = rootView;
    this.itemPeccancyRefundReasonIcon = itemPeccancyRefundReasonIcon;
    this.itemPeccancyRefundReasonText = itemPeccancyRefundReasonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeccancyRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeccancyRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and attached in the next step only on request, so attaching is
    // not done twice.
    View root = inflater.inflate(R.layout.item_peccancy_refund_reason, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeccancyRefundReasonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      id = R.id.item_peccancy_refund_reason_icon;
      // A view with this id that is not an ImageView throws ClassCastException on this assignment.
      ImageView itemPeccancyRefundReasonIcon = rootView.findViewById(id);
      if (itemPeccancyRefundReasonIcon == null) {
        break missingId;
      }

      id = R.id.item_peccancy_refund_reason_text;
      TextView itemPeccancyRefundReasonText = rootView.findViewById(id);
      if (itemPeccancyRefundReasonText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPeccancyRefundReasonBinding((LinearLayout) rootView,
          itemPeccancyRefundReasonIcon, itemPeccancyRefundReasonText);
    }
    // Example: with both views absent, the loop stops at the icon, so only
    // item_peccancy_refund_reason_icon is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
