/*
 * Binds the item_congestion_privilege layout, a ConstraintLayout root that contains the
 * deadline_tv and privilege_name_tv TextViews. The inflate overloads inflate the layout and pass
 * the root to bind. bind checks the two ids in that order and returns an instance only if both
 * resolve; otherwise it throws a NullPointerException naming the missing one.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ItemCongestionPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deadlineTv;

  @NonNull
  public final TextView privilegeNameTv;

  private ItemCongestionPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deadlineTv, @NonNull TextView privilegeNameTv) {
    this.rootView = rootView;
    this.deadlineTv = deadlineTv;
    this.privilegeNameTv = privilegeNameTv;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers get the
   * stored root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCongestionPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCongestionPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the root comes back rather than the parent, and the parent only supplies
    // layout params. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.item_congestion_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCongestionPrivilegeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If deadline_tv is missing, id still holds it when the break happens, so privilege_name_tv is
    // never searched and the message names deadline_tv.
    missingId: {
      id = R.id.deadline_tv;
      TextView deadlineTv = rootView.findViewById(id);
      if (deadlineTv == null) {
        break missingId;
      }

      id = R.id.privilege_name_tv;
      TextView privilegeNameTv = rootView.findViewById(id);
      if (privilegeNameTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCongestionPrivilegeBinding((ConstraintLayout) rootView, deadlineTv,
          privilegeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
