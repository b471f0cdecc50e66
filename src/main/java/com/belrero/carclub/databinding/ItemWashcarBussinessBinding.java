/*
 * Wraps the item_washcar_bussiness layout, a LinearLayout holding one ImageView and one TextView,
 * in an object with a field for each. inflate builds the tree and passes the root to bind. bind
 * looks both children up by ID, throws if either is absent, and stores the cast root. No views are
 * looked up again after construction.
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

public final class ItemWashcarBussinessBinding implements ViewBinding {
  /**
   * Private root of the binding, exposed through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemWashcarBussinessIv;

  @NonNull
  public final TextView itemWashcarBussinessTv;

  /**
   * Instances come only from bind, which guarantees both children were found.
   */
  private ItemWashcarBussinessBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemWashcarBussinessIv, @NonNull TextView itemWashcarBussinessTv) {
    this.rootView = rootView;
    this.itemWashcarBussinessIv = itemWashcarBussinessIv;
    this.itemWashcarBussinessTv = itemWashcarBussinessTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWashcarBussinessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false. The result is detached
    // and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWashcarBussinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the layout root. The manual addView below
    // attaches it when requested and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_washcar_bussiness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWashcarBussinessBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The ImageView is checked first. If both children are missing, the message names
      // item_washcar_bussiness_iv.
      id = R.id.item_washcar_bussiness_iv;
      ImageView itemWashcarBussinessIv = rootView.findViewById(id);
      if (itemWashcarBussinessIv == null) {
        break missingId;
      }

      id = R.id.item_washcar_bussiness_tv;
      TextView itemWashcarBussinessTv = rootView.findViewById(id);
      if (itemWashcarBussinessTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind is given a view that is not a LinearLayout.
      return new ItemWashcarBussinessBinding((LinearLayout) rootView, itemWashcarBussinessIv,
          itemWashcarBussinessTv);
    }
    // The exception carries the resource's full name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
