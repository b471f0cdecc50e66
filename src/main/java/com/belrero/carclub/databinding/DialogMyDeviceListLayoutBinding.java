/*
 * Wraps the dialog_my_device_list_layout layout, whose LinearLayout root must contain one
 * ListView. inflate creates the tree and passes it to bind. bind looks the list up by ID and
 * throws, naming that ID, if it is absent. Otherwise the binding exposes the list and the root.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogMyDeviceListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The list's adapter and items are set by callers through this reference, and the binding holds
   * no data.
   */
  @NonNull
  public final ListView dialogMydeviceListview;

  private DialogMyDeviceListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView dialogMydeviceListview) {
    this.rootView = rootView;
    this.dialogMydeviceListview = dialogMydeviceListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root gets no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyDeviceListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. addView attaches afterwards and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_my_device_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyDeviceListLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Only one lookup can fail here, so the reported ID is always dialog_mydevice_listview.
    missingId: {
      id = R.id.dialog_mydevice_listview;
      ListView dialogMydeviceListview = rootView.findViewById(id);
      if (dialogMydeviceListview == null) {
        break missingId;
      }

      return new DialogMyDeviceListLayoutBinding((LinearLayout) rootView, dialogMydeviceListview);
    }
    // Converts the ID to its "package:id/name" resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
