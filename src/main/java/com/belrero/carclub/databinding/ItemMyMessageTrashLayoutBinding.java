/*
 * Binds the three child views of the item_my_message_trash_layout layout to public final fields,
 * with a LinearLayout as the root. The inflate methods create the layout and pass its root to
 * bind. bind finds the views by id one after another and throws on the first one absent, so no
 * instance is made with a null field.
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

public final class ItemMyMessageTrashLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeliveryView commonDeliveryView;

  /**
   * Uses the same item_my_message_subclass_date id as the field of that name in
   * ItemMyMessageSubclassLayoutBinding. Each bind call searches only the tree under the root it is
   * given.
   */
  @NonNull
  public final TextView itemMyMessageSubclassDate;

  /**
   * Declared as plain View, so bind accepts any view class under padding_view.
   */
  @NonNull
  public final View paddingView;

  private ItemMyMessageTrashLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DeliveryView commonDeliveryView, @NonNull TextView itemMyMessageSubclassDate,
      @NonNull View paddingView) {
    this.rootView = rootView;
    this.commonDeliveryView = commonDeliveryView;
    this.itemMyMessageSubclassDate = itemMyMessageSubclassDate;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyMessageTrashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyMessageTrashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand, so bind always receives the layout
    // root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_message_trash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyMessageTrashLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.common_delivery_view;
      DeliveryView commonDeliveryView = rootView.findViewById(id);
      if (commonDeliveryView == null) {
        break missingId;
      }

      id = R.id.item_my_message_subclass_date;
      TextView itemMyMessageSubclassDate = rootView.findViewById(id);
      if (itemMyMessageSubclassDate == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = rootView.findViewById(id);
      if (paddingView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemMyMessageTrashLayoutBinding((LinearLayout) rootView, commonDeliveryView,
          itemMyMessageSubclassDate, paddingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
