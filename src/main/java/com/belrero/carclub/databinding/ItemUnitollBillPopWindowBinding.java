/*
 * Inflates or wraps the item_unitoll_bill_pop_window layout and keeps its LinearLayout root with
 * an ImageView, a TextView and a divider view. Both inflate overloads end in bind. bind searches
 * item_iv_advert, item_tv_name and split_line in that order, and returns a binding only when all
 * three are found.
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

public final class ItemUnitollBillPopWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvAdvert;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final View splitLine;

  private ItemUnitollBillPopWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvAdvert, @NonNull TextView itemTvName, @NonNull View splitLine) {
    this.rootView = rootView;
    this.itemIvAdvert = itemIvAdvert;
    this.itemTvName = itemTvName;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitollBillPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitollBillPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here. Attaching is left to the check below and
    // requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.item_unitoll_bill_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitollBillPopWindowBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // A missing advert image stops the search at once. For example, with item_iv_advert and
      // split_line both absent, only item_iv_advert is reported.
      id = R.id.item_iv_advert;
      ImageView itemIvAdvert = rootView.findViewById(id);
      if (itemIvAdvert == null) {
        break missingId;
      }

      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The root must be a LinearLayout or the
      // cast throws.
      return new ItemUnitollBillPopWindowBinding((LinearLayout) rootView, itemIvAdvert, itemTvName,
          splitLine);
    }
    // The message carries the resource name of the id assigned just before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
