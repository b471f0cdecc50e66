/*
 * Binds a layout whose LinearLayout root holds a single plain View, found by id and kept in a
 * final field for callers to adjust. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind throws a NullPointerException naming
 * washcar_add_height_view if that child is absent.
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

public final class LayoutWashcarAddHeightBottomviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies the lookup.
   */
  @NonNull
  public final View washcarAddHeightView;

  private LayoutWashcarAddHeightBottomviewBinding(@NonNull LinearLayout rootView,
      @NonNull View washcarAddHeightView) {
    this.rootView = rootView;
    this.washcarAddHeightView = washcarAddHeightView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWashcarAddHeightBottomviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWashcarAddHeightBottomviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only lends layout params; the addView below attaches when
    // asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_washcar_add_height_bottomview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWashcarAddHeightBottomviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.washcar_add_height_view;
      View washcarAddHeightView = rootView.findViewById(id);
      if (washcarAddHeightView == null) {
        break missingId;
      }

      // The lookup succeeded; the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new LayoutWashcarAddHeightBottomviewBinding((LinearLayout) rootView,
          washcarAddHeightView);
    }
    // Only reached after the break, so id still holds washcar_add_height_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
