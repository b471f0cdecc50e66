/*
 * Gives typed access to the keyboard layout's two required views: a RecyclerView and a
 * LinearLayout. The inflate methods create the tree from R.layout.layout_key_board and pass its
 * root to bind. bind finds both children by id and fails with the missing view's resource name if
 * either is absent.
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

public final class LayoutKeyBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView keyboardRecyclerView;

  @NonNull
  public final LinearLayout keyboardViewBack;

  private LayoutKeyBoardBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView keyboardRecyclerView, @NonNull LinearLayout keyboardViewBack) {
    this.rootView = rootView;
    this.keyboardRecyclerView = keyboardRecyclerView;
    this.keyboardViewBack = keyboardViewBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens afterwards through addView, so
    // bind receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.layout_key_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyBoardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Lookups run in order, and the first absent view breaks to the error path with its own id
    // still in id.
    missingId: {
      id = R.id.keyboard_recycler_view;
      RecyclerView keyboardRecyclerView = rootView.findViewById(id);
      if (keyboardRecyclerView == null) {
        break missingId;
      }

      id = R.id.keyboard_view_back;
      LinearLayout keyboardViewBack = rootView.findViewById(id);
      if (keyboardViewBack == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutKeyBoardBinding((LinearLayout) rootView, keyboardRecyclerView, keyboardViewBack);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
