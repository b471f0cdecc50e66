/*
 * Binds the seven views of the activity_apply_fuel_card_activate layout, two of them EditText
 * inputs, to final fields. Both inflate overloads end in bind, which walks the IDs in field order
 * and keeps the current one in id. On the first absent view, it leaves the labelled block and
 * throws a NullPointerException naming that ID. Each lookup is typed by its local variable, so a
 * view of another type under one of these IDs fails with a ClassCastException at the assignment.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityApplyFuelCardActivateBinding implements ViewBinding {
  /**
   * Root view passed to bind, narrowed to LinearLayout by a cast there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activateApplyFuelCard;

  @NonNull
  public final TextView activateApplyFuelCardIDNumber;

  /**
   * An editable input. The ID-number, person-name and phone fields are plain TextViews here.
   */
  @NonNull
  public final EditText activateApplyFuelCardNumber;

  @NonNull
  public final TextView activateApplyFuelCardPersonName;

  @NonNull
  public final TextView activateApplyFuelCardPhoneNumber;

  @NonNull
  public final TextView activateApplyFuelCardVerifyCodeGet;

  /**
   * The second editable input in this layout.
   */
  @NonNull
  public final EditText activateApplyFuelCardVerifyCodeNumber;

  /**
   * Private, so instances come only from bind after every view has been checked.
   */
  private ActivityApplyFuelCardActivateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activateApplyFuelCard, @NonNull TextView activateApplyFuelCardIDNumber,
      @NonNull EditText activateApplyFuelCardNumber,
      @NonNull TextView activateApplyFuelCardPersonName,
      @NonNull TextView activateApplyFuelCardPhoneNumber,
      @NonNull TextView activateApplyFuelCardVerifyCodeGet,
      @NonNull EditText activateApplyFuelCardVerifyCodeNumber) {
    this.rootView = rootView;
    this.activateApplyFuelCard = activateApplyFuelCard;
    this.activateApplyFuelCardIDNumber = activateApplyFuelCardIDNumber;
    this.activateApplyFuelCardNumber = activateApplyFuelCardNumber;
    this.activateApplyFuelCardPersonName = activateApplyFuelCardPersonName;
    this.activateApplyFuelCardPhoneNumber = activateApplyFuelCardPhoneNumber;
    this.activateApplyFuelCardVerifyCodeGet = activateApplyFuelCardVerifyCodeGet;
    this.activateApplyFuelCardVerifyCodeNumber = activateApplyFuelCardVerifyCodeNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params are taken from a container.
   */
  @NonNull
  public static ActivityApplyFuelCardActivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyFuelCardActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false yields layout params without attaching, and
    // returns the layout root for bind.
    View root = inflater.inflate(R.layout.activity_apply_fuel_card_activate, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyFuelCardActivateBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so it is always set when a break is taken.
    int id;
    missingId: {
      id = R.id.activate_apply_fuel_card;
      TextView activateApplyFuelCard = rootView.findViewById(id);
      if (activateApplyFuelCard == null) {
        break missingId;
      }

      id = R.id.activate_apply_fuel_card_ID_number;
      TextView activateApplyFuelCardIDNumber = rootView.findViewById(id);
      if (activateApplyFuelCardIDNumber == null) {
        break missingId;
      }

      id = R.id.activate_apply_fuel_card_number;
      EditText activateApplyFuelCardNumber = rootView.findViewById(id);
      if (activateApplyFuelCardNumber == null) {
        break missingId;
      }

      id = R.id.activate_apply_fuel_card_person_name;
      TextView activateApplyFuelCardPersonName = rootView.findViewById(id);
      if (activateApplyFuelCardPersonName == null) {
        break missingId;
      }

      id = R.id.activate_apply_fuel_card_phone_number;
      TextView activateApplyFuelCardPhoneNumber = rootView.findViewById(id);
      if (activateApplyFuelCardPhoneNumber == null) {
        break missingId;
      }

      id = R.id.activate_apply_fuel_card_verify_code_get;
      TextView activateApplyFuelCardVerifyCodeGet = rootView.findViewById(id);
      if (activateApplyFuelCardVerifyCodeGet == null) {
        break missingId;
      }

      id = R.id.activate_apply_fuel_card_verify_code_number;
      EditText activateApplyFuelCardVerifyCodeNumber = rootView.findViewById(id);
      if (activateApplyFuelCardVerifyCodeNumber == null) {
        break missingId;
      }

      // Reached only if all seven views were found. The argument order must match the
      // constructor's parameter order, since several parameters share a type and a swap would
      // still compile.
      return new ActivityApplyFuelCardActivateBinding((LinearLayout) rootView,
          activateApplyFuelCard, activateApplyFuelCardIDNumber, activateApplyFuelCardNumber,
          activateApplyFuelCardPersonName, activateApplyFuelCardPhoneNumber,
          activateApplyFuelCardVerifyCodeGet, activateApplyFuelCardVerifyCodeNumber);
    }
    // For a missing verify-code input, the message ends in
    // id/activate_apply_fuel_card_verify_code_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
