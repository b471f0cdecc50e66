/*
 * Wraps the gridpasswordview_divider layout, which has no views with ids to bind. The binding only
 * carries the root, so callers can still reach it through the ViewBinding interface. The inflate
 * overloads create the view and pass it to bind, which just checks for null and wraps it.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class GridpasswordviewDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GridpasswordviewDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GridpasswordviewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller attaches getRoot() and sets its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridpasswordviewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.gridpasswordview_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridpasswordviewDividerBinding bind(@NonNull View rootView) {
    // With no id lookups, nothing else would reject a null root, so the check fails early with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GridpasswordviewDividerBinding(rootView);
  }
}
