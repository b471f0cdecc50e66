/*
 * Binds carage_itemone, a LinearLayout holding an index TextView and a CustomListView. bind looks
 * up the text first and the list second; at the first missing id it throws a NullPointerException
 * naming that id, and otherwise it wraps both views together with the root.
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
import com.belrero.carclub.widget.CustomListView;

public final class CarageItemoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carageitemoneAlpIndextext;

  /**
   * This field is typed as CustomListView; a view with this id of another class makes the
   * assignment in bind throw ClassCastException, not the missing-view error.
   */
  @NonNull
  public final CustomListView carageitemoneList;

  private CarageItemoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carageitemoneAlpIndextext, @NonNull CustomListView carageitemoneList) {
    this.rootView = rootView;
    this.carageitemoneAlpIndextext = carageitemoneAlpIndextext;
    this.carageitemoneList = carageitemoneList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarageItemoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarageItemoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root is added to parent at most once, by the branch below.
    View root = inflater.inflate(R.layout.carage_itemone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarageItemoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.carageitemone_alp_indextext;
      TextView carageitemoneAlpIndextext = rootView.findViewById(id);
      if (carageitemoneAlpIndextext == null) {
        break missingId;
      }

      id = R.id.carageitemone_list;
      CustomListView carageitemoneList = rootView.findViewById(id);
      if (carageitemoneList == null) {
        break missingId;
      }

      // The root is cast after both lookups, and a root that is not a LinearLayout throws
      // ClassCastException here.
      return new CarageItemoneBinding((LinearLayout) rootView, carageitemoneAlpIndextext,
          carageitemoneList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
