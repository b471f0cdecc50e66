/*
 * Holds the image and text of a home service item under a LinearLayout root. inflate creates the
 * item and defers to bind, which looks up both views by id and either returns the holder or throws
 * naming the absent one.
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

public final class ItemHomeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHomeServiceIv;

  @NonNull
  public final TextView itemHomeServiceTv;

  private ItemHomeServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHomeServiceIv, @NonNull TextView itemHomeServiceTv) {
    this.rootView = rootView;
    this.itemHomeServiceIv = itemHomeServiceIv;
    this.itemHomeServiceTv = itemHomeServiceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false returns the item root for bind while letting the
    // inflater build layout params for the parent. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.item_home_service, parent, false);
    // A true flag requires parent to be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both views were absent, item_home_service_iv is the one named, since it is looked up
    // first.
    missingId: {
      id = R.id.item_home_service_iv;
      ImageView itemHomeServiceIv = rootView.findViewById(id);
      if (itemHomeServiceIv == null) {
        break missingId;
      }

      id = R.id.item_home_service_tv;
      TextView itemHomeServiceTv = rootView.findViewById(id);
      if (itemHomeServiceTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new ItemHomeServiceBinding((LinearLayout) rootView, itemHomeServiceIv,
          itemHomeServiceTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
