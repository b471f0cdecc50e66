/*
 * Binds the item_new_order_type_layout row, which holds one TextView, new_order_type_name_tv,
 * under a LinearLayout root. inflate builds the view and then calls bind, which looks the child up
 * and either returns an instance or throws a NullPointerException that names the id if the child
 * is missing.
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

public final class ItemNewOrderTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference, and it is always non-null on an instance because bind returns only
   * after finding it.
   */
  @NonNull
  public final TextView newOrderTypeNameTv;

  private ItemNewOrderTypeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newOrderTypeNameTv) {
    this.rootView = rootView;
    this.newOrderTypeNameTv = newOrderTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewOrderTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewOrderTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the row itself is returned and layout params still come
    // from parent. Attaching is done by hand below, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_order_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewOrderTypeLayoutBinding bind(@NonNull View rootView) {
    // Looks up the required view; leaves the block with its id if it is missing.
    int id;
    missingId: {
      id = R.id.new_order_type_name_tv;
      TextView newOrderTypeNameTv = rootView.findViewById(id);
      if (newOrderTypeNameTv == null) {
        break missingId;
      }

      // The cast means the root passed in must be a LinearLayout, otherwise this throws
      // ClassCastException even when the child is found.
      return new ItemNewOrderTypeLayoutBinding((LinearLayout) rootView, newOrderTypeNameTv);
    }
    // Resolves the numeric id to its package:id/name form so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
