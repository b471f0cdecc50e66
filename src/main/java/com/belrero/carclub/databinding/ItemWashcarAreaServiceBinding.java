/*
 * Connects the item_washcar_area_service layout to typed fields: two ImageViews and a TextView
 * under a LinearLayout root. The inflate overloads produce the view tree and call bind. bind is
 * the single place where children are found by ID and checked for presence before the instance is
 * built. Callers then set images or text through the public fields.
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

public final class ItemWashcarAreaServiceBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. Its type is fixed to LinearLayout by the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView newTextIv;

  @NonNull
  public final ImageView washcarAreaServiceImggou;

  @NonNull
  public final TextView washcarAreaServiceText;

  /**
   * Private constructor. bind passes it only views it has already checked for null.
   */
  private ItemWashcarAreaServiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView newTextIv, @NonNull ImageView washcarAreaServiceImggou,
      @NonNull TextView washcarAreaServiceText) {
    this.rootView = rootView;
    this.newTextIv = newTextIv;
    this.washcarAreaServiceImggou = washcarAreaServiceImggou;
    this.washcarAreaServiceText = washcarAreaServiceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWashcarAreaServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWashcarAreaServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params while attach stays false, so the inflater returns the
    // layout root that bind needs. Attaching then happens separately, and only with a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_washcar_area_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWashcarAreaServiceBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The children are checked in field order. The first missing ID stops the search, so later
      // views are never looked up.
      id = R.id.new_text_iv;
      // findViewById returns a generic view type. If the view with this ID is not an ImageView,
      // the assignment throws ClassCastException.
      ImageView newTextIv = rootView.findViewById(id);
      if (newTextIv == null) {
        break missingId;
      }

      id = R.id.washcar_area_service_imggou;
      ImageView washcarAreaServiceImggou = rootView.findViewById(id);
      if (washcarAreaServiceImggou == null) {
        break missingId;
      }

      id = R.id.washcar_area_service_text;
      TextView washcarAreaServiceText = rootView.findViewById(id);
      if (washcarAreaServiceText == null) {
        break missingId;
      }

      return new ItemWashcarAreaServiceBinding((LinearLayout) rootView, newTextIv,
          washcarAreaServiceImggou, washcarAreaServiceText);
    }
    // getResourceName turns the numeric ID back into a readable name, such as one ending in
    // id/washcar_area_service_text when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
