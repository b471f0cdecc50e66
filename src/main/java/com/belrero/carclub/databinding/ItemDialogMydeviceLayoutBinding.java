/*
 * Binds the item_dialog_mydevice_layout layout, a LinearLayout root holding two TextViews. inflate
 * builds the tree and passes it to bind. bind checks the text view with id
 * item_dialog_mydevice_btn first and item_dialog_mydevice_name second, then stores both in the
 * private constructor or throws naming the first missing one.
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

public final class ItemDialogMydeviceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDialogMydeviceBtn;

  @NonNull
  public final TextView itemDialogMydeviceName;

  /**
   * Only bind calls this, with both views already confirmed non-null.
   */
  private ItemDialogMydeviceLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDialogMydeviceBtn, @NonNull TextView itemDialogMydeviceName) {
    this.rootView = rootView;
    this.itemDialogMydeviceBtn = itemDialogMydeviceBtn;
    this.itemDialogMydeviceName = itemDialogMydeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogMydeviceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result; the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogMydeviceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_dialog_mydevice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogMydeviceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are missing, the message names item_dialog_mydevice_btn because it is
      // checked first.
      id = R.id.item_dialog_mydevice_btn;
      TextView itemDialogMydeviceBtn = rootView.findViewById(id);
      if (itemDialogMydeviceBtn == null) {
        break missingId;
      }

      id = R.id.item_dialog_mydevice_name;
      TextView itemDialogMydeviceName = rootView.findViewById(id);
      if (itemDialogMydeviceName == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ItemDialogMydeviceLayoutBinding((LinearLayout) rootView, itemDialogMydeviceBtn,
          itemDialogMydeviceName);
    }
    // Names the missing view by its resource name rather than its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
