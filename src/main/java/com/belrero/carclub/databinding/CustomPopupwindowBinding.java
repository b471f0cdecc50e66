/*
 * Gives typed access to a LinearLayout root with two child LinearLayouts. inflate builds the tree
 * from custom_popupwindow, and bind checks both children by ID. bind returns the binding only when
 * both exist and otherwise throws NullPointerException with the absent ID's name.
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

public final class CustomPopupwindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popupwindowFirstBtn;

  @NonNull
  public final LinearLayout popupwindowSecondBtn;

  private CustomPopupwindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupwindowFirstBtn, @NonNull LinearLayout popupwindowSecondBtn) {
    this.rootView = rootView;
    this.popupwindowFirstBtn = popupwindowFirstBtn;
    this.popupwindowSecondBtn = popupwindowSecondBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag, so bind gets the layout root. addView then
    // attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPopupwindowBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // popupwindow_first_btn is checked first, so it is the one reported if both children are
    // missing.
    missingId: {
      id = R.id.popupwindow_first_btn;
      LinearLayout popupwindowFirstBtn = rootView.findViewById(id);
      if (popupwindowFirstBtn == null) {
        break missingId;
      }

      id = R.id.popupwindow_second_btn;
      LinearLayout popupwindowSecondBtn = rootView.findViewById(id);
      if (popupwindowSecondBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new CustomPopupwindowBinding((LinearLayout) rootView, popupwindowFirstBtn,
          popupwindowSecondBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
