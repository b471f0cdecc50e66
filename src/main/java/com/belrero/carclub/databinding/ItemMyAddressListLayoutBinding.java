/*
 * Binds the item_my_address_list_layout view tree, a LinearLayout root with four text views and
 * one nested LinearLayout, to typed public fields. Callers either inflate a new tree, which
 * immediately goes through bind, or call bind on a root they already have. bind checks each child
 * in turn and builds the instance through the private constructor only when all five were found. A
 * missing child stops the process with a NullPointerException that names it.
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

/**
 * The fields are final and the constructor is private, so bind is the only way to obtain a fully
 * populated instance.
 */
public final class ItemMyAddressListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemMyAddressListDefault;

  @NonNull
  public final TextView itemMyAddressListDetail;

  /**
   * Unlike its siblings, this child is a LinearLayout; if the view carrying this ID is some other
   * class, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout itemMyAddressListEdit;

  @NonNull
  public final TextView itemMyAddressListName;

  @NonNull
  public final TextView itemMyAddressListPhone;

  private ItemMyAddressListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemMyAddressListDefault, @NonNull TextView itemMyAddressListDetail,
      @NonNull LinearLayout itemMyAddressListEdit, @NonNull TextView itemMyAddressListName,
      @NonNull TextView itemMyAddressListPhone) {
    this.rootView = rootView;
    this.itemMyAddressListDefault = itemMyAddressListDefault;
    this.itemMyAddressListDetail = itemMyAddressListDetail;
    this.itemMyAddressListEdit = itemMyAddressListEdit;
    this.itemMyAddressListName = itemMyAddressListName;
    this.itemMyAddressListPhone = itemMyAddressListPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root held since construction, typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ItemMyAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAddressListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so a parent given with
    // attachToParent false only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_my_address_list_layout, parent, false);
    // When true, the root becomes the parent's last child, after its existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAddressListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its ID.
    int id;
    // findViewById searches the root and its descendants; the first null result ends the block and
    // skips the constructor call.
    missingId: {
      id = R.id.item_my_address_list_default;
      TextView itemMyAddressListDefault = rootView.findViewById(id);
      if (itemMyAddressListDefault == null) {
        break missingId;
      }

      id = R.id.item_my_address_list_detail;
      TextView itemMyAddressListDetail = rootView.findViewById(id);
      if (itemMyAddressListDetail == null) {
        break missingId;
      }

      id = R.id.item_my_address_list_edit;
      LinearLayout itemMyAddressListEdit = rootView.findViewById(id);
      if (itemMyAddressListEdit == null) {
        break missingId;
      }

      id = R.id.item_my_address_list_name;
      TextView itemMyAddressListName = rootView.findViewById(id);
      if (itemMyAddressListName == null) {
        break missingId;
      }

      id = R.id.item_my_address_list_phone;
      TextView itemMyAddressListPhone = rootView.findViewById(id);
      if (itemMyAddressListPhone == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so no field of the new binding is null.
      return new ItemMyAddressListLayoutBinding((LinearLayout) rootView,
          itemMyAddressListDefault, itemMyAddressListDetail, itemMyAddressListEdit,
          itemMyAddressListName, itemMyAddressListPhone);
    }
    // getResourceName turns the numeric ID into package:type/name form, for example
    // "com.belrero.carclub:id/item_my_address_list_phone" in the final message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
