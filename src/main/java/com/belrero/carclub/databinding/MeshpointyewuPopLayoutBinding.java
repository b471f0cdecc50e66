/*
 * Exposes the single ListView of the meshpointyewu_pop_layout tree, under a LinearLayout root, as
 * the yewuListview field. inflate produces the tree and passes it to bind, and bind refuses to
 * build the holder unless the list is present.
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

public final class MeshpointyewuPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView yewuListview;

  private MeshpointyewuPopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView yewuListview) {
    this.rootView = rootView;
    this.yewuListview = yewuListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeshpointyewuPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the result is a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeshpointyewuPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params for the root come from parent when given. Attaching happens separately below
    // and dereferences parent, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.meshpointyewu_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeshpointyewuPopLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // With only one lookup, reaching the lines after this block means the list itself was absent,
    // and the message always names yewu_listview.
    missingId: {
      id = R.id.yewu_listview;
      ListView yewuListview = (ListView) rootView.findViewById(id);
      if (yewuListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws before any instance exists.
      return new MeshpointyewuPopLayoutBinding((LinearLayout) rootView, yewuListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
