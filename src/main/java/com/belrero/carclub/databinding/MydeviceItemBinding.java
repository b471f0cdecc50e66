/*
 * Holds the views of the mydevice_item layout: a LinearLayout root with two TextViews and an
 * ImageView. Both inflate overloads end in bind, and bind looks up my_device_card_name,
 * my_device_icon and my_device_num in that order. bind constructs the binding only if all three
 * are present, so every field a caller reads refers to a real view. bind also works on a tree
 * inflated elsewhere, as long as it contains these ids.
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

public final class MydeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView myDeviceCardName;

  @NonNull
  public final ImageView myDeviceIcon;

  @NonNull
  public final TextView myDeviceNum;

  private MydeviceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView myDeviceCardName,
      @NonNull ImageView myDeviceIcon, @NonNull TextView myDeviceNum) {
    this.rootView = rootView;
    this.myDeviceCardName = myDeviceCardName;
    this.myDeviceIcon = myDeviceIcon;
    this.myDeviceNum = myDeviceNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MydeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params taken from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MydeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater create matching layout params, while the false flag keeps inflate
    // from attaching. The optional addView attaches afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.mydevice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MydeviceItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The first failed lookup leaves id pointing at that view. For example, if the icon is missing
    // but both texts exist, the search stops at my_device_icon and my_device_num is never
    // searched.
    missingId: {
      id = R.id.my_device_card_name;
      TextView myDeviceCardName = (TextView) rootView.findViewById(id);
      if (myDeviceCardName == null) {
        break missingId;
      }

      id = R.id.my_device_icon;
      ImageView myDeviceIcon = (ImageView) rootView.findViewById(id);
      if (myDeviceIcon == null) {
        break missingId;
      }

      id = R.id.my_device_num;
      TextView myDeviceNum = (TextView) rootView.findViewById(id);
      if (myDeviceNum == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree with another root type throws
      // ClassCastException.
      return new MydeviceItemBinding((LinearLayout) rootView, myDeviceCardName, myDeviceIcon,
          myDeviceNum);
    }
    // Converting id to its package:type/entry name makes the error say which of the three views
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
