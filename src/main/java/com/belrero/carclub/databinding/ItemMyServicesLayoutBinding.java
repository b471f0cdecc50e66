/*
 * Binds the item_my_services_layout layout. inflate builds it, bind finds an ImageView and a
 * TextView by id, and the private constructor stores them with the LinearLayout root in final
 * fields. A missing child, or a root of another type, makes bind throw instead of returning.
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

public final class ItemMyServicesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMyServiceIcon;

  /**
   * The view under iv_my_service_name must be a TextView or subclass. Any other class makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView ivMyServiceName;

  private ItemMyServicesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMyServiceIcon, @NonNull TextView ivMyServiceName) {
    this.rootView = rootView;
    this.ivMyServiceIcon = ivMyServiceIcon;
    this.ivMyServiceName = ivMyServiceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyServicesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyServicesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards keeps the returned view as the layout root, not
    // the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_my_services_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyServicesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_my_service_icon;
      ImageView ivMyServiceIcon = rootView.findViewById(id);
      if (ivMyServiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_my_service_name;
      TextView ivMyServiceName = rootView.findViewById(id);
      if (ivMyServiceName == null) {
        break missingId;
      }

      return new ItemMyServicesLayoutBinding((LinearLayout) rootView, ivMyServiceIcon,
          ivMyServiceName);
    }
    // Reached only through the break, when id holds the first of the two ids whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
