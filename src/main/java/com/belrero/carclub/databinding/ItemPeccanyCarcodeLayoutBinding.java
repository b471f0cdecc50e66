/*
 * Binds one car-code row whose text view is the only child looked up. The inflate overloads build
 * the row from item_peccany_carcode_layout and pass it to bind. peccancyCarcodeLl is not looked
 * up: bind sets it to the root itself, so it and getRoot() return the same LinearLayout, and
 * changes made through either show on both.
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

public final class ItemPeccanyCarcodeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peccancyCarcodeItemText;

  @NonNull
  public final LinearLayout peccancyCarcodeLl;

  private ItemPeccanyCarcodeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peccancyCarcodeItemText, @NonNull LinearLayout peccancyCarcodeLl) {
    this.rootView = rootView;
    this.peccancyCarcodeItemText = peccancyCarcodeItemText;
    this.peccancyCarcodeLl = peccancyCarcodeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeccanyCarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeccanyCarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching happens only below, and only on request.
    View root = inflater.inflate(R.layout.item_peccany_carcode_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeccanyCarcodeLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      id = R.id.peccancy_carcode_item_text;
      TextView peccancyCarcodeItemText = rootView.findViewById(id);
      if (peccancyCarcodeItemText == null) {
        break missingId;
      }

      // No lookup here: the field is the root itself, so this step cannot fail, though the cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout peccancyCarcodeLl = (LinearLayout) rootView;

      return new ItemPeccanyCarcodeLayoutBinding((LinearLayout) rootView, peccancyCarcodeItemText,
          peccancyCarcodeLl);
    }
    // Only the text lookup can break out, so on failure the message always names
    // peccancy_carcode_item_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
