/*
 * Keeps direct references to the item_mine_order_info layout's root LinearLayout and its three
 * required children, so callers can reach them without repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by ID and creates the
 * instance through the private constructor. It can also wrap a root that was inflated elsewhere.
 * After construction the references never change, because every field is final.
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

/**
 * An instance exists only when every required child was found, so the public fields can be used
 * without null checks.
 */
public final class ItemMineOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemMineOrderIv;

  @NonNull
  public final TextView itemMineOrderMsg;

  @NonNull
  public final TextView itemMineOrderTv;

  private ItemMineOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemMineOrderIv, @NonNull TextView itemMineOrderMsg,
      @NonNull TextView itemMineOrderTv) {
    this.rootView = rootView;
    this.itemMineOrderIv = itemMineOrderIv;
    this.itemMineOrderMsg = itemMineOrderMsg;
    this.itemMineOrderTv = itemMineOrderTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the parent supply layout params without attaching the view;
    // attaching happens separately below, and attachToParent true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.item_mine_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineOrderInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the throw while id still holds the ID that failed.
    missingId: {
      id = R.id.item_mine_order_iv;
      ImageView itemMineOrderIv = rootView.findViewById(id);
      if (itemMineOrderIv == null) {
        break missingId;
      }

      id = R.id.item_mine_order_msg;
      TextView itemMineOrderMsg = rootView.findViewById(id);
      if (itemMineOrderMsg == null) {
        break missingId;
      }

      id = R.id.item_mine_order_tv;
      TextView itemMineOrderTv = rootView.findViewById(id);
      if (itemMineOrderTv == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead.
      return new ItemMineOrderInfoBinding((LinearLayout) rootView, itemMineOrderIv, itemMineOrderMsg,
          itemMineOrderTv);
    }
    // For example, a missing text view produces "Missing required view with ID:
    // com.belrero.carclub:id/item_mine_order_tv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
