/*
 * Binds the unitoll bill popup layout, a LinearLayout root holding one RecyclerView, to typed
 * references. The inflate overloads inflate the layout and defer to bind. bind finds the
 * RecyclerView by ID and throws a NullPointerException naming that ID if it is absent.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class PopupWindowUnitollBillBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private PopupWindowUnitollBillBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowUnitollBillBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowUnitollBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens through addView,
    // so a parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_window_unitoll_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowUnitollBillBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting throws ClassCastException when bind gets a root that is not a LinearLayout.
      return new PopupWindowUnitollBillBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
