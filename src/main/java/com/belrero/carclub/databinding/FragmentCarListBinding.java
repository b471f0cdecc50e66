/*
 * Binds R.layout.fragment_car_list: a LinearLayout root holding a ListView and an included layout
 * wrapped in LayoutNoDataInterfaceBinding. bind looks both up by id, list first. It builds the
 * binding only when both exist and otherwise throws NullPointerException naming the missing id.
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

public final class FragmentCarListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView myCarList;

  @NonNull
  public final LayoutNoDataInterfaceBinding noDataInterfaceId;

  private FragmentCarListBinding(@NonNull LinearLayout rootView, @NonNull ListView myCarList,
      @NonNull LayoutNoDataInterfaceBinding noDataInterfaceId) {
    this.rootView = rootView;
    this.myCarList = myCarList;
    this.noDataInterfaceId = noDataInterfaceId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.my_car_list;
      // If my_car_list is absent, bind fails here and no_data_interface_id is never checked.
      ListView myCarList = rootView.findViewById(id);
      if (myCarList == null) {
        break missingId;
      }

      id = R.id.no_data_interface_id;
      View noDataInterfaceId = rootView.findViewById(id);
      if (noDataInterfaceId == null) {
        break missingId;
      }
      // Binding the include also checks its inner views, so a failure there is thrown from
      // LayoutNoDataInterfaceBinding rather than from this method.
      LayoutNoDataInterfaceBinding binding_noDataInterfaceId = LayoutNoDataInterfaceBinding.bind(noDataInterfaceId);

      return new FragmentCarListBinding((LinearLayout) rootView, myCarList,
          binding_noDataInterfaceId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
