/*
 * Wraps the dialog_mydevicechoice layout, a LinearLayout root with a close image and a ListView.
 * inflate creates the tree and passes it to bind. bind looks up both children in order and throws
 * on the first absent one. Only when both are found does it return a binding holding them and the
 * root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogMydevicechoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView. Any click handling is attached by callers, and the binding only exposes
   * the view.
   */
  @NonNull
  public final ImageView closeDeviceChoiceDialog;

  /**
   * The list's adapter and selection are managed by callers through this reference.
   */
  @NonNull
  public final ListView dialogMydevicechoiceLv;

  private DialogMydevicechoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDeviceChoiceDialog, @NonNull ListView dialogMydevicechoiceLv) {
    this.rootView = rootView;
    this.closeDeviceChoiceDialog = closeDeviceChoiceDialog;
    this.dialogMydevicechoiceLv = dialogMydevicechoiceLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMydevicechoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMydevicechoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches it separately, requiring a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_mydevicechoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMydevicechoiceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // The close image is checked first, so if both IDs are missing the message names
    // close_device_choice_dialog.
    missingId: {
      id = R.id.close_device_choice_dialog;
      ImageView closeDeviceChoiceDialog = rootView.findViewById(id);
      if (closeDeviceChoiceDialog == null) {
        break missingId;
      }

      id = R.id.dialog_mydevicechoice_lv;
      ListView dialogMydevicechoiceLv = rootView.findViewById(id);
      if (dialogMydevicechoiceLv == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a wrong root type shows up only once the
      // children were found.
      return new DialogMydevicechoiceBinding((LinearLayout) rootView, closeDeviceChoiceDialog,
          dialogMydevicechoiceLv);
    }
    // The ID becomes a "package:id/name" string, for example
    // "<package>:id/dialog_mydevicechoice_lv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
