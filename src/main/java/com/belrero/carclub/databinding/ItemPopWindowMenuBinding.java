/*
 * Binds one popup menu row made of a name text view and a split line under a LinearLayout root.
 * The inflate overloads build the row from item_pop_window_menu and pass it to bind. bind looks up
 * the name first and then the line, and builds the binding only if both exist. The line is typed
 * only as View, so callers can change its visibility, for example on the last row, without a cast.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemPopWindowMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvName;

  @NonNull
  public final View splitLine;

  private ItemPopWindowMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvName,
      @NonNull View splitLine) {
    this.rootView = rootView;
    this.itemTvName = itemTvName;
    this.splitLine = splitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopWindowMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached row with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopWindowMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that addView below is the only place the row is attached.
    View root = inflater.inflate(R.layout.item_pop_window_menu, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopWindowMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id last looked up.
    int id;
    missingId: {
      id = R.id.item_tv_name;
      TextView itemTvName = rootView.findViewById(id);
      if (itemTvName == null) {
        break missingId;
      }

      id = R.id.split_line;
      // Plain View type: any view carrying split_line passes, whatever its class.
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or it throws ClassCastException.
      return new ItemPopWindowMenuBinding((LinearLayout) rootView, itemTvName, splitLine);
    }
    // Example: a row that has the name but no split_line fails with split_line named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
