/*
 * Exposes the ImageView inside the layout_preload_interface layout, whose root is a ScrollView.
 * Both inflate overloads inflate the layout and call bind, which finds the image by id and throws
 * a NullPointerException naming preload_img if it is not there.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutPreloadInterfaceBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView preloadImg;

  private LayoutPreloadInterfaceBinding(@NonNull ScrollView rootView,
      @NonNull ImageView preloadImg) {
    this.rootView = rootView;
    this.preloadImg = preloadImg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPreloadInterfaceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params from a container; the caller must add it
    // to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPreloadInterfaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done afterwards with addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_preload_interface, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPreloadInterfaceBinding bind(@NonNull View rootView) {
    int id;
    // preload_img is the only required child, so a break here always reports that id.
    missingId: {
      id = R.id.preload_img;
      ImageView preloadImg = rootView.findViewById(id);
      if (preloadImg == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed; any other root type throws
      // ClassCastException.
      return new LayoutPreloadInterfaceBinding((ScrollView) rootView, preloadImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
