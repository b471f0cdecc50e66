/*
 * Binds the item_washcar_layout layout, a LinearLayout root containing a nested LinearLayout, a
 * CustomGirdView, two plain Views and a DeliveryView, to typed fields. The inflate overloads build
 * the tree and call bind. bind finds all five children by ID in a fixed order, stops at the first
 * absent one, and otherwise casts the root and creates the instance. Because the fields are final
 * and public, callers reach the nested views directly without further lookups.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.delivery.view.DeliveryView;
import com.belrero.carclub.widget.CustomGirdView;

public final class ItemWashcarLayoutBinding implements ViewBinding {
  /**
   * Outer root, returned by getRoot. It is distinct from itemWashCarHeadBussiness, which is a
   * LinearLayout found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemWashCarHeadBussiness;

  /**
   * Typed as the project's CustomGirdView, so a view of another class at this ID fails when bind
   * assigns it.
   */
  @NonNull
  public final CustomGirdView itemWashCarHeadBussinessGv;

  /**
   * Held as a plain View, so any view class found at this ID is accepted.
   */
  @NonNull
  public final View washCarHeadBusinessLineOne;

  @NonNull
  public final View washCarHeadBusinessLineTwo;

  @NonNull
  public final DeliveryView washCarListDelivery;

  /**
   * Private constructor. bind passes it only the five children once all lookups have succeeded.
   */
  private ItemWashcarLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemWashCarHeadBussiness,
      @NonNull CustomGirdView itemWashCarHeadBussinessGv, @NonNull View washCarHeadBusinessLineOne,
      @NonNull View washCarHeadBusinessLineTwo, @NonNull DeliveryView washCarListDelivery) {
    this.rootView = rootView;
    this.itemWashCarHeadBussiness = itemWashCarHeadBussiness;
    this.itemWashCarHeadBussinessGv = itemWashCarHeadBussinessGv;
    this.washCarHeadBusinessLineOne = washCarHeadBusinessLineOne;
    this.washCarHeadBusinessLineTwo = washCarHeadBusinessLineTwo;
    this.washCarListDelivery = washCarListDelivery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWashcarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is left unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWashcarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the result is this layout's root, which bind requires. It is attached
    // afterwards only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_washcar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWashcarLayoutBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookup order is head layout, grid, line one, line two, delivery. The earliest missing ID
      // in that order is the one reported.
      id = R.id.item_wash_car_head_bussiness;
      LinearLayout itemWashCarHeadBussiness = rootView.findViewById(id);
      if (itemWashCarHeadBussiness == null) {
        break missingId;
      }

      id = R.id.item_wash_car_head_bussiness_gv;
      // findViewById's generic return is cast to CustomGirdView here, so a different view class
      // throws ClassCastException.
      CustomGirdView itemWashCarHeadBussinessGv = rootView.findViewById(id);
      if (itemWashCarHeadBussinessGv == null) {
        break missingId;
      }

      id = R.id.wash_car_head_business_line_one;
      View washCarHeadBusinessLineOne = rootView.findViewById(id);
      if (washCarHeadBusinessLineOne == null) {
        break missingId;
      }

      id = R.id.wash_car_head_business_line_two;
      View washCarHeadBusinessLineTwo = rootView.findViewById(id);
      if (washCarHeadBusinessLineTwo == null) {
        break missingId;
      }

      id = R.id.wash_car_list_delivery;
      // Checked last. A layout lacking only the DeliveryView still runs the four earlier lookups
      // before failing.
      DeliveryView washCarListDelivery = rootView.findViewById(id);
      if (washCarListDelivery == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind receives a view that is not a
      // LinearLayout.
      return new ItemWashcarLayoutBinding((LinearLayout) rootView, itemWashCarHeadBussiness,
          itemWashCarHeadBussinessGv, washCarHeadBusinessLineOne, washCarHeadBusinessLineTwo,
          washCarListDelivery);
    }
    // With only wash_car_list_delivery absent, the message ends in id/wash_car_list_delivery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
