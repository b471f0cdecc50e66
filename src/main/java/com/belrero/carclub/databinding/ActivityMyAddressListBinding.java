/*
 * Gives typed access to the address-list layout: a ListView, a plain top view, and an included
 * empty-state section exposed as its own LayoutNoDataInterfaceBinding. inflate produces the tree,
 * and bind resolves the three ids in order, wrapping the included section before the last lookup.
 * A missing view ends in a NullPointerException naming its id.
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

public final class ActivityMyAddressListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView addressListListview;

  /**
   * A nested binding, not a view, so the included section's children are reached through it rather
   * than through this class.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  @NonNull
  public final View topLineView;

  private ActivityMyAddressListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView addressListListview,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId, @NonNull View topLineView) {
    this.rootView = rootView;
    this.addressListListview = addressListListview;
    this.noDataInterfaceId = noDataInterfaceId;
    this.topLineView = topLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then calls addView by hand, so attachToParent true requires a non-null
   * parent; a non-null parent also lends the root its layout params.
   */
  @NonNull
  public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAddressListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.address_list_listview;
      ListView addressListListview = rootView.findViewById(id);
      if (addressListListview == null) {
        break missingId;
      }

      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // The include's root, found by the include's id, is bound before top_line_view is checked,
      // so anything the nested bind throws surfaces ahead of a missing top view.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      id = R.id.top_line_view;
      View topLineView = rootView.findViewById(id);
      if (topLineView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityMyAddressListBinding((LinearLayout) rootView, addressListListview,
          binding_noDataInterfaceId, topLineView);
    }
    // Turns the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
