/*
 * Holds direct references to the icon and name views of one car-helper row so callers can set them
 * without repeated lookups. Either inflate overload builds the row from its layout and passes it
 * to bind. bind finds both child views by id under the LinearLayout root and wraps them, and it
 * can also be called on a row that already exists. Fields are final and set only by the private
 * constructor, which only bind reaches, so a binding never holds a null view.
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

public final class ItemPeccancyCarHelperLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemPeccancyCarHelperIcon;

  @NonNull
  public final TextView itemPeccancyCarHelperName;

  private ItemPeccancyCarHelperLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemPeccancyCarHelperIcon, @NonNull TextView itemPeccancyCarHelperName) {
    this.rootView = rootView;
    this.itemPeccancyCarHelperIcon = itemPeccancyCarHelperIcon;
    this.itemPeccancyCarHelperName = itemPeccancyCarHelperName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPeccancyCarHelperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
    // so the caller supplies them when adding the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPeccancyCarHelperLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching the row, which leaves attaching to the explicit step below.
    View root = inflater.inflate(R.layout.item_peccancy_car_helper_layout, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPeccancyCarHelperLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      id = R.id.item_peccancy_car_helper_icon;
      ImageView itemPeccancyCarHelperIcon = rootView.findViewById(id);
      if (itemPeccancyCarHelperIcon == null) {
        break missingId;
      }

      id = R.id.item_peccancy_car_helper_name;
      TextView itemPeccancyCarHelperName = rootView.findViewById(id);
      if (itemPeccancyCarHelperName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException, not the missing-view error.
      return new ItemPeccancyCarHelperLayoutBinding((LinearLayout) rootView,
          itemPeccancyCarHelperIcon, itemPeccancyCarHelperName);
    }
    // Example: if the icon is found but the name is not, id still holds
    // item_peccancy_car_helper_name, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
