/*
 * Holds typed references to a LinearLayout-rooted layout containing one WheelView and three
 * TextViews. inflate creates the tree from custom_peccancy_vehicletype_dialog and passes it to
 * bind. bind finds the four children by ID, in order, and either returns a complete binding or
 * throws NullPointerException naming the first absent child.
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
import com.belrero.carclub.wheel.WheelView;

public final class CustomPeccancyVehicletypeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView peccancyVehicletypeCancelBtn;

  @NonNull
  public final TextView peccancyVehicletypeSureBtn;

  @NonNull
  public final WheelView peccancyVehicletypeWv;

  @NonNull
  public final TextView tvDialogTitle;

  private CustomPeccancyVehicletypeDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView peccancyVehicletypeCancelBtn, @NonNull TextView peccancyVehicletypeSureBtn,
      @NonNull WheelView peccancyVehicletypeWv, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.peccancyVehicletypeCancelBtn = peccancyVehicletypeCancelBtn;
    this.peccancyVehicletypeSureBtn = peccancyVehicletypeSureBtn;
    this.peccancyVehicletypeWv = peccancyVehicletypeWv;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPeccancyVehicletypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPeccancyVehicletypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout parameters and adding the root afterwards keeps the inflated
    // root as the value bind sees. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_peccancy_vehicletype_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPeccancyVehicletypeDialogBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Order matters only for the error: tv_dialog_title is checked last, so a layout missing both
    // the wheel and the title reports peccancy_vehicletype_wv.
    missingId: {
      id = R.id.peccancy_vehicletype_cancel_btn;
      TextView peccancyVehicletypeCancelBtn = rootView.findViewById(id);
      if (peccancyVehicletypeCancelBtn == null) {
        break missingId;
      }

      id = R.id.peccancy_vehicletype_sure_btn;
      TextView peccancyVehicletypeSureBtn = rootView.findViewById(id);
      if (peccancyVehicletypeSureBtn == null) {
        break missingId;
      }

      id = R.id.peccancy_vehicletype_wv;
      WheelView peccancyVehicletypeWv = rootView.findViewById(id);
      if (peccancyVehicletypeWv == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new CustomPeccancyVehicletypeDialogBinding((LinearLayout) rootView,
          peccancyVehicletypeCancelBtn, peccancyVehicletypeSureBtn, peccancyVehicletypeWv,
          tvDialogTitle);
    }
    // After the break, id still holds the last ID looked up, which is the missing one, and its
    // resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
