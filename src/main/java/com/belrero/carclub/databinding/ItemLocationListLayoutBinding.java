/*
 * Binds the item_location_list_layout layout, a LinearLayout root holding two TextViews with IDs
 * item_loc_addr and item_loc_name. Both inflate overloads end in bind, which looks the views up in
 * that order. It throws a NullPointerException naming the first ID it cannot find, or returns a
 * binding holding the root and both text views.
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

public final class ItemLocationListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemLocAddr;

  @NonNull
  public final TextView itemLocName;

  private ItemLocationListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemLocAddr, @NonNull TextView itemLocName) {
    this.rootView = rootView;
    this.itemLocAddr = itemLocAddr;
    this.itemLocName = itemLocName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply the root's layout parameters without
    // adding the view. An attachToParent of true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_location_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView itemLocAddr = (TextView) rootView.findViewById(R.id.item_loc_addr);
      if (itemLocAddr == null) {
        id = R.id.item_loc_addr;
        break missingId;
      }

      TextView itemLocName = (TextView) rootView.findViewById(R.id.item_loc_name);
      if (itemLocName == null) {
        id = R.id.item_loc_name;
        break missingId;
      }

      return new ItemLocationListLayoutBinding((LinearLayout) rootView, itemLocAddr, itemLocName);
    }
    // id is assigned on every break path, so it is set whenever this line runs. getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
