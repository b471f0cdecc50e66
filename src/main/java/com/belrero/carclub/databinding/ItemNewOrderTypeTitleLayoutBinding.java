/*
 * Binds the item_new_order_type_title_layout row, whose LinearLayout root holds one TextView,
 * new_order_type_title_tv. Callers go through inflate, which creates the view and hands it to
 * bind, or call bind directly on an existing view. bind returns an instance holding both
 * references, or throws a NullPointerException naming the id if the child cannot be found.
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

public final class ItemNewOrderTypeTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always non-null on an instance, since bind checks it before construction.
   */
  @NonNull
  public final TextView newOrderTypeTitleTv;

  private ItemNewOrderTypeTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newOrderTypeTitleTv) {
    this.rootView = rootView;
    this.newOrderTypeTitleTv = newOrderTypeTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderTypeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root's layout_* attributes are not applied until the
    // row is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrderTypeTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the inflated row rather than parent. When
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.item_new_order_type_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOrderTypeTitleLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required view; leaves the block with its id if it is missing.
    int id;
    missingId: {
      id = R.id.new_order_type_title_tv;
      TextView newOrderTypeTitleTv = rootView.findViewById(id);
      if (newOrderTypeTitleTv == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout requires the layout root to be that type, otherwise this
      // throws ClassCastException.
      return new ItemNewOrderTypeTitleLayoutBinding((LinearLayout) rootView, newOrderTypeTitleTv);
    }
    // Turns the id into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
