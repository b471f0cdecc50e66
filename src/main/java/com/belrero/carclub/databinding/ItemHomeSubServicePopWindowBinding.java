/*
 * Inflates or wraps the item_home_sub_service_pop_window layout and exposes its RelativeLayout
 * root plus one ImageView and one TextView as final fields. Both inflate overloads end in bind.
 * bind looks each child up by id and either builds the holder or throws, naming the first id it
 * could not find. Callers then read the fields directly, with no further lookups.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemHomeSubServicePopWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemHomeSubserviceIv;

  @NonNull
  public final TextView itemHomeSubserviceTv;

  private ItemHomeSubServicePopWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemHomeSubserviceIv, @NonNull TextView itemHomeSubserviceTv) {
    this.rootView = rootView;
    this.itemHomeSubserviceIv = itemHomeSubserviceIv;
    this.itemHomeSubserviceTv = itemHomeSubserviceTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeSubServicePopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeSubServicePopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching
    // happens separately below because inflating with attach set to true would return the parent
    // rather than this item's root.
    View root = inflater.inflate(R.layout.item_home_sub_service_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeSubServicePopWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_home_subservice_iv;
      ImageView itemHomeSubserviceIv = rootView.findViewById(id);
      if (itemHomeSubserviceIv == null) {
        break missingId;
      }

      id = R.id.item_home_subservice_tv;
      TextView itemHomeSubserviceTv = rootView.findViewById(id);
      if (itemHomeSubserviceTv == null) {
        break missingId;
      }

      return new ItemHomeSubServicePopWindowBinding((RelativeLayout) rootView, itemHomeSubserviceIv,
          itemHomeSubserviceTv);
    }
    // This line is reached only through a break, so id holds the first lookup that returned null.
    // For example, if both children are absent, the image id is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
