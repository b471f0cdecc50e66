/*
 * Binds bind_car_fail_dialog: a LinearLayout root holding a nested LinearLayout for the confirm
 * area and its text. bind looks up the inner layout first, then the text, and builds the holder
 * only if both exist.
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

public final class BindCarFailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is typed as a LinearLayout rather than a button, so a caller sets any click handling on
   * this container.
   */
  @NonNull
  public final LinearLayout bindCarFailSure;

  @NonNull
  public final TextView bindCarFailSureText;

  private BindCarFailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bindCarFailSure, @NonNull TextView bindCarFailSureText) {
    this.rootView = rootView;
    this.bindCarFailSure = bindCarFailSure;
    this.bindCarFailSureText = bindCarFailSureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindCarFailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindCarFailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation never attaches and the view is added afterwards, passing attachToParent as
    // true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.bind_car_fail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindCarFailDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id set, so its name can be reported.
    int id;
    missingId: {
      id = R.id.bind_car_fail_sure;
      LinearLayout bindCarFailSure = rootView.findViewById(id);
      if (bindCarFailSure == null) {
        break missingId;
      }

      id = R.id.bind_car_fail_sure_text;
      TextView bindCarFailSureText = rootView.findViewById(id);
      if (bindCarFailSureText == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a wrong root type shows up only once both children
      // are found.
      return new BindCarFailDialogBinding((LinearLayout) rootView, bindCarFailSure,
          bindCarFailSureText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
