/*
 * Binds the single input view of the gridpasswordview layout. The layout is inflated directly into
 * a caller-supplied parent rather than under a root of its own, so the parent serves as the
 * binding's root. That is why the only inflate overload needs a non-null parent and has no attach
 * flag.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.widget.autopasssword.ImeDelBugFixedEditText;

import java.util.Objects;

public final class GridpasswordviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImeDelBugFixedEditText inputView;

  private GridpasswordviewBinding(@NonNull View rootView,
      @NonNull ImeDelBugFixedEditText inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GridpasswordviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout's views are added into it and then searched
    // through it. A null parent throws NullPointerException with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the inflated views to parent, so
    // parent is where they end up.
    inflater.inflate(R.layout.gridpasswordview, parent);
    // bind runs on parent, not on the value inflate returns, so the lookup covers the views just
    // added there.
    return bind(parent);
  }

  @NonNull
  public static GridpasswordviewBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.inputView;
      ImeDelBugFixedEditText inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any container that holds the input view
      // can be bound.
      return new GridpasswordviewBinding(rootView, inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
