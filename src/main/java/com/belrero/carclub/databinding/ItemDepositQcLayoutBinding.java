/*
 * Binds the item_deposit_qc_layout layout, a LinearLayout root holding two ImageViews and three
 * TextViews, whose ids all begin with item_unitonllbill. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves the five ids in a fixed order and builds the
 * instance only if every one is present. Otherwise it throws a NullPointerException with the first
 * missing id's resource name.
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

public final class ItemDepositQcLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemUnitonllbillArrowiv;

  @NonNull
  public final ImageView itemUnitonllbillCardLogo;

  @NonNull
  public final TextView itemUnitonllbillCardName;

  @NonNull
  public final TextView itemUnitonllbillCardNumber;

  @NonNull
  public final TextView itemUnitonllbillCardPlate;

  /**
   * The constructor is private, so bind is the only path that creates an instance, and it always
   * supplies five non-null views.
   */
  private ItemDepositQcLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemUnitonllbillArrowiv, @NonNull ImageView itemUnitonllbillCardLogo,
      @NonNull TextView itemUnitonllbillCardName, @NonNull TextView itemUnitonllbillCardNumber,
      @NonNull TextView itemUnitonllbillCardPlate) {
    this.rootView = rootView;
    this.itemUnitonllbillArrowiv = itemUnitonllbillArrowiv;
    this.itemUnitonllbillCardLogo = itemUnitonllbillCardLogo;
    this.itemUnitonllbillCardName = itemUnitonllbillCardName;
    this.itemUnitonllbillCardNumber = itemUnitonllbillCardNumber;
    this.itemUnitonllbillCardPlate = itemUnitonllbillCardPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositQcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's XML layout params are not applied and
    // the caller must place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositQcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the layout root, not the parent, is passed to bind. addView then
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_deposit_qc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositQcLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is reassigned before each lookup. If the arrow and logo views resolve but
    // item_unitonllbill_card_name does not, id holds that id at the break, the card number and
    // plate are never searched, and the message names card_name.
    missingId: {
      id = R.id.item_unitonllbill_arrowiv;
      ImageView itemUnitonllbillArrowiv = rootView.findViewById(id);
      if (itemUnitonllbillArrowiv == null) {
        break missingId;
      }

      id = R.id.item_unitonllbill_card_logo;
      ImageView itemUnitonllbillCardLogo = rootView.findViewById(id);
      if (itemUnitonllbillCardLogo == null) {
        break missingId;
      }

      id = R.id.item_unitonllbill_card_name;
      TextView itemUnitonllbillCardName = rootView.findViewById(id);
      if (itemUnitonllbillCardName == null) {
        break missingId;
      }

      id = R.id.item_unitonllbill_card_number;
      TextView itemUnitonllbillCardNumber = rootView.findViewById(id);
      if (itemUnitonllbillCardNumber == null) {
        break missingId;
      }

      id = R.id.item_unitonllbill_card_plate;
      TextView itemUnitonllbillCardPlate = rootView.findViewById(id);
      if (itemUnitonllbillCardPlate == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise ClassCastException is
      // thrown.
      return new ItemDepositQcLayoutBinding((LinearLayout) rootView, itemUnitonllbillArrowiv,
          itemUnitonllbillCardLogo, itemUnitonllbillCardName, itemUnitonllbillCardNumber,
          itemUnitonllbillCardPlate);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a valid resource.
    // Otherwise it supplies the readable name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
