/*
 * Wraps the dialog_not_handle_order layout, a LinearLayout root holding a close image and a text
 * view. inflate builds the tree and passes it to bind. bind resolves both children in order,
 * throws on the first absent one, and otherwise returns a binding holding them and the root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogNotHandleOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so the layout element with this ID must be an ImageView or a subclass
   * for bind's assignment to succeed.
   */
  @NonNull
  public final ImageView btnCloseDialog;

  /**
   * Declared as TextView, so a Button or any other TextView subclass in the layout also fits.
   */
  @NonNull
  public final TextView btnToHandle;

  private DialogNotHandleOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseDialog, @NonNull TextView btnToHandle) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.btnToHandle = btnToHandle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotHandleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotHandleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_not_handle_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotHandleOrderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // The close image is resolved first, so with both IDs absent the message names
    // btn_close_dialog.
    missingId: {
      id = R.id.btn_close_dialog;
      ImageView btnCloseDialog = rootView.findViewById(id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btn_to_handle;
      TextView btnToHandle = rootView.findViewById(id);
      if (btnToHandle == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens only after both lookups succeeded.
      return new DialogNotHandleOrderBinding((LinearLayout) rootView, btnCloseDialog, btnToHandle);
    }
    // id holds the failed lookup's ID, rendered as "package:id/name", for example
    // "<package>:id/btn_to_handle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
