/*
 * Wraps the gridpasswordview_textview layout, whose root is itself a TextView with no child views
 * to look up. inflate builds the view and passes it to bind, which checks for null and wraps it,
 * so getRoot() returns the TextView directly, with no field lookup.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class GridpasswordviewTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GridpasswordviewTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridpasswordviewTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridpasswordviewTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters for the TextView; attaching is deferred to the
    // explicit step below.
    View root = inflater.inflate(R.layout.gridpasswordview_textview, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridpasswordviewTextviewBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView", before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a TextView; any other view throws ClassCastException.
    return new GridpasswordviewTextviewBinding((TextView) rootView);
  }
}
