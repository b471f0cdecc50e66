/*
 * Binds businesshall_item, a LinearLayout row that shows a shop name, address, distance and time
 * in four TextViews. bind resolves the four ids in the order address, distance, shopname, time and
 * stops at the first that is absent. The root is exposed both through getRoot and as the public
 * itemBusinessHallLayout field, so callers can reach it under either name.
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

public final class BusinesshallItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView businesshallItemAddress;

  @NonNull
  public final TextView businesshallItemDistance;

  @NonNull
  public final TextView businesshallItemShopname;

  @NonNull
  public final TextView businesshallItemTime;

  /**
   * This field is not looked up: bind fills it with the root itself, so it can never be reported
   * missing and always equals getRoot().
   */
  @NonNull
  public final LinearLayout itemBusinessHallLayout;

  private BusinesshallItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView businesshallItemAddress, @NonNull TextView businesshallItemDistance,
      @NonNull TextView businesshallItemShopname, @NonNull TextView businesshallItemTime,
      @NonNull LinearLayout itemBusinessHallLayout) {
    this.rootView = rootView;
    this.businesshallItemAddress = businesshallItemAddress;
    this.businesshallItemDistance = businesshallItemDistance;
    this.businesshallItemShopname = businesshallItemShopname;
    this.businesshallItemTime = businesshallItemTime;
    this.itemBusinessHallLayout = itemBusinessHallLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BusinesshallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinesshallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent turns the row's layout width and height into params from that parent without
    // attaching it; attaching stays a separate step below.
    View root = inflater.inflate(R.layout.businesshall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinesshallItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.businesshall_item_address;
      TextView businesshallItemAddress = rootView.findViewById(id);
      if (businesshallItemAddress == null) {
        break missingId;
      }

      id = R.id.businesshall_item_distance;
      TextView businesshallItemDistance = rootView.findViewById(id);
      if (businesshallItemDistance == null) {
        break missingId;
      }

      id = R.id.businesshall_item_shopname;
      TextView businesshallItemShopname = rootView.findViewById(id);
      if (businesshallItemShopname == null) {
        break missingId;
      }

      id = R.id.businesshall_item_time;
      TextView businesshallItemTime = rootView.findViewById(id);
      if (businesshallItemTime == null) {
        break missingId;
      }

      // This cast comes after all four lookups, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout itemBusinessHallLayout = (LinearLayout) rootView;

      return new BusinesshallItemBinding((LinearLayout) rootView, businesshallItemAddress,
          businesshallItemDistance, businesshallItemShopname, businesshallItemTime,
          itemBusinessHallLayout);
    }
    // Example: a row that lacks businesshall_item_distance breaks out with id set to that id, so
    // the message names it even if time is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
