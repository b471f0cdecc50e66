/*
 * Holds typed references to two TextViews and an ImageView inside the layout_no_data_interface
 * layout, whose root is a LinearLayout. Both inflate overloads inflate that layout and pass the
 * root to bind. bind looks up each child by id and builds the binding only when all three are
 * found; otherwise it throws a NullPointerException that names the first missing id.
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

public final class LayoutNoDataInterfaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noDataInterfaceAddBtn;

  @NonNull
  public final TextView noDataInterfaceDescription;

  @NonNull
  public final ImageView noDataInterfaceImage;

  private LayoutNoDataInterfaceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noDataInterfaceAddBtn, @NonNull TextView noDataInterfaceDescription,
      @NonNull ImageView noDataInterfaceImage) {
    this.rootView = rootView;
    this.noDataInterfaceAddBtn = noDataInterfaceAddBtn;
    this.noDataInterfaceDescription = noDataInterfaceDescription;
    this.noDataInterfaceImage = noDataInterfaceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // unattached, so the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are built from it, and any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.layout_no_data_interface, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataInterfaceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so leaving this block by break keeps the id of the first
    // missing view. Lookups run add button, description, image.
    missingId: {
      id = R.id.no_data_interface_add_btn;
      TextView noDataInterfaceAddBtn = rootView.findViewById(id);
      if (noDataInterfaceAddBtn == null) {
        break missingId;
      }

      id = R.id.no_data_interface_description;
      TextView noDataInterfaceDescription = rootView.findViewById(id);
      if (noDataInterfaceDescription == null) {
        break missingId;
      }

      id = R.id.no_data_interface_image;
      ImageView noDataInterfaceImage = rootView.findViewById(id);
      if (noDataInterfaceImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutNoDataInterfaceBinding((LinearLayout) rootView, noDataInterfaceAddBtn,
          noDataInterfaceDescription, noDataInterfaceImage);
    }
    // Reached only by break. getResourceName gives the package:type/entry form, so a missing
    // description reports "Missing required view with ID:
    // <package>:id/no_data_interface_description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
