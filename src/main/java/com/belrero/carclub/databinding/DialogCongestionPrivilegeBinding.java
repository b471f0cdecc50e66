/*
 * Typed holder for the dialog_congestion_privilege layout: a Button, a RecyclerView, a plain View
 * and a title TextView under a ConstraintLayout root. inflate inflates the tree and may attach it
 * to a parent. bind then checks the four IDs in order and either returns a holder or throws naming
 * the first one missing.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogCongestionPrivilegeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button checkBtn;

  /**
   * The privilege_rv element must be a RecyclerView or a subclass. The assignment from
   * findViewById in bind casts implicitly and throws ClassCastException for any other widget type.
   */
  @NonNull
  public final RecyclerView privilegeRv;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView titleTv;

  private DialogCongestionPrivilegeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button checkBtn, @NonNull RecyclerView privilegeRv, @NonNull View splitLine,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkBtn = checkBtn;
    this.privilegeRv = privilegeRv;
    this.splitLine = splitLine;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongestionPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongestionPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent, which the one-argument overload passes, the inflater has no parent from
    // which to build layout parameters for the root.
    View root = inflater.inflate(R.layout.dialog_congestion_privilege, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so callers that
    // attach must pass a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongestionPrivilegeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      Button checkBtn = rootView.findViewById(R.id.check_btn);
      if (checkBtn == null) {
        id = R.id.check_btn;
        break missingId;
      }

      RecyclerView privilegeRv = rootView.findViewById(R.id.privilege_rv);
      if (privilegeRv == null) {
        id = R.id.privilege_rv;
        break missingId;
      }

      View splitLine = rootView.findViewById(R.id.split_line);
      if (splitLine == null) {
        id = R.id.split_line;
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.title_tv);
      if (titleTv == null) {
        id = R.id.title_tv;
        break missingId;
      }

      // All four views were found. The cast throws ClassCastException if the layout's outermost
      // element is not a ConstraintLayout.
      return new DialogCongestionPrivilegeBinding((ConstraintLayout) rootView, checkBtn, privilegeRv,
          splitLine, titleTv);
    }
    // Converts the first missing ID into its full resource name for the message. If check_btn is
    // absent, that name is reported even when other views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
