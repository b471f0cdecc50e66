/*
 * Binds the activity_my_unitoll_list layout: a MabangPullToRefresh list and an included no-data
 * layout. The included layout is wrapped in its own LayoutNoDataInterfaceBinding rather than
 * exposed as a raw View. bind requires both IDs to be present and a LinearLayout root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.MabangPullToRefresh;

public final class ActivityMyUnitollListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MabangPullToRefresh myUnitollCardListview;

  /**
   * Nested binding for the included layout. Code reaches that layout's views through this object,
   * not through fields of this class.
   */
  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  private ActivityMyUnitollListBinding(@NonNull LinearLayout rootView,
      @NonNull MabangPullToRefresh myUnitollCardListview,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId) {
    this.rootView = rootView;
    this.myUnitollCardListview = myUnitollCardListview;
    this.noDataInterfaceId = noDataInterfaceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyUnitollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyUnitollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so a given parent's layout params still apply, and addView attaches
    // afterwards. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_unitoll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyUnitollListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the exception below names whichever of the two IDs was
    // missing first.
    int id;
    missingId: {
      id = R.id.my_unitoll_card_listview;
      MabangPullToRefresh myUnitollCardListview = rootView.findViewById(id);
      if (myUnitollCardListview == null) {
        break missingId;
      }

      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // Runs only once the include's view is known to be non-null. That view goes to the included
      // layout's own bind, and the resulting binding is what gets stored.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      return new ActivityMyUnitollListBinding((LinearLayout) rootView, myUnitollCardListview,
          binding_noDataInterfaceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
