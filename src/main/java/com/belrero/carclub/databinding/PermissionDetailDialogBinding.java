/*
 * Binds the permission_detail_dialog layout, a LinearLayout root holding a title and a content
 * TextView. Both inflate overloads hand the new tree to bind, and bind searches dialog_content and
 * then dialog_title. bind builds the holder only when both exist, so a caller can set the two
 * texts straight through the fields.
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

public final class PermissionDetailDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  private PermissionDetailDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree has no parent and no parent-derived layout params, which leaves attaching
    // it to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent influences only the root's layout params here. The separate addView attaches when
    // asked and dereferences parent, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.permission_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionDetailDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one breaks out with its id.
    int id;
    // dialog_content is checked before dialog_title, so a layout missing both reports
    // dialog_content.
    missingId: {
      id = R.id.dialog_content;
      TextView dialogContent = (TextView) rootView.findViewById(id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) rootView.findViewById(id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout fails this cast with ClassCastException.
      return new PermissionDetailDialogBinding((LinearLayout) rootView, dialogContent, dialogTitle);
    }
    // id holds the failed lookup, and its resource name is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
