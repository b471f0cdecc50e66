/*
 * Binds the meshpoint_pop_layout tree, a LinearLayout holding two ListViews, and exposes them as
 * pop_listview_left and pop_listview_right. Both inflate overloads funnel into bind, which fetches
 * the two lists from the root and only builds the holder when both exist. A caller can hold one
 * binding and fill each list through its own adapter without searching the tree again.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class MeshpointPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView popListviewLeft;

  @NonNull
  public final ListView popListviewRight;

  private MeshpointPopLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListView popListviewLeft,
      @NonNull ListView popListviewRight) {
    this.rootView = rootView;
    this.popListviewLeft = popListviewLeft;
    this.popListviewRight = popListviewRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshpointPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The tree comes back detached and without layout params from a parent, so the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshpointPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached to here. addView below attaches only
    // on request and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.meshpoint_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshpointPopLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // The left list is checked first and the right one second. If only the right list is missing,
    // id is still R.id.pop_listview_right at the break, and that name goes into the message.
    missingId: {
      id = R.id.pop_listview_left;
      ListView popListviewLeft = (ListView) rootView.findViewById(id);
      if (popListviewLeft == null) {
        break missingId;
      }

      id = R.id.pop_listview_right;
      ListView popListviewRight = (ListView) rootView.findViewById(id);
      if (popListviewRight == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top view is
      // of another type.
      return new MeshpointPopLayoutBinding((LinearLayout) rootView, popListviewLeft,
          popListviewRight);
    }
    // Turning id into its resource name makes the error state which list was missing rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
