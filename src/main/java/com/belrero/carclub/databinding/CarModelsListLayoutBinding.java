/*
 * Binds car_models_list_layout, a LinearLayout holding a status bar placeholder View and a
 * ListView. bind looks up the list before the status bar view and builds the holder only if both
 * are found; callers reach the list through the public field.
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

public final class CarModelsListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView carageitemthreeList;

  /**
   * This is held as a plain View, so only generic View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarView;

  private CarModelsListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView carageitemthreeList, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.carageitemthreeList = carageitemthreeList;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarModelsListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This calls the three-argument overload with a null parent and no attach, so it can never
    // reach the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarModelsListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.car_models_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarModelsListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.carageitemthree_list;
      ListView carageitemthreeList = rootView.findViewById(id);
      if (carageitemthreeList == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = rootView.findViewById(id);
      if (statusBarView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and this cast runs only after both lookups succeed.
      return new CarModelsListLayoutBinding((LinearLayout) rootView, carageitemthreeList,
          statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
