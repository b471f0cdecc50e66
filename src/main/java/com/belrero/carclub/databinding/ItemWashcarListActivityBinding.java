/*
 * Exposes the ImageView and TextView of the item_washcar_list_activity layout as typed fields over
 * a LinearLayout root. Both inflate overloads create the views and route them through bind. bind
 * resolves each child by ID, fails on the first absent one, and otherwise builds the binding.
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

public final class ItemWashcarListActivityBinding implements ViewBinding {
  /**
   * Root view of the layout, available through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemWashCarIcon;

  @NonNull
  public final TextView itemWashCarText;

  /**
   * Private, so bind is the only path that creates an instance, after its null checks.
   */
  private ItemWashcarListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemWashCarIcon, @NonNull TextView itemWashCarText) {
    this.rootView = rootView;
    this.itemWashCarIcon = itemWashCarIcon;
    this.itemWashCarText = itemWashCarText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWashcarListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. Adding getRoot to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWashcarListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the return value as the layout root, while parent still supplies layout
    // params. Attaching afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.item_washcar_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWashcarListActivityBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The icon is checked first. If it is absent, the text is never looked up.
      id = R.id.item_wash_car_icon;
      ImageView itemWashCarIcon = rootView.findViewById(id);
      if (itemWashCarIcon == null) {
        break missingId;
      }

      id = R.id.item_wash_car_text;
      TextView itemWashCarText = rootView.findViewById(id);
      if (itemWashCarText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is given a view that is not a
      // LinearLayout.
      return new ItemWashcarListActivityBinding((LinearLayout) rootView, itemWashCarIcon,
          itemWashCarText);
    }
    // A tree lacking only item_wash_car_text yields a message ending in id/item_wash_car_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
