/*
 * Binds layout dialog_unitoll_infos_prompt: one ImageView, one LinearLayout group and nine
 * TextViews beneath a LinearLayout root. A caller inflates the layout through either inflate
 * overload or supplies an existing root to bind. bind resolves each id in declaration order and
 * stops at the first one that is absent. Only when all eleven are present does the private
 * constructor run, so each public field of a live instance is non-null.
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

public final class DialogUnitollInfosPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeUnitollInfoDialog;

  /**
   * A container rather than a text view. The text inside it is bound separately as
   * unitollInfoReceiveNotifyNumber, so a caller can work with the group or the text independently.
   */
  @NonNull
  public final LinearLayout receiveNotifyNumberLayout;

  @NonNull
  public final TextView unitollBillDialogInfo;

  @NonNull
  public final TextView unitollInfoCardNumber;

  @NonNull
  public final TextView unitollInfoCertificateNumber;

  @NonNull
  public final TextView unitollInfoCertificateType;

  /**
   * The field name mirrors the layout id unitoll_info_moidify exactly. Renaming either one breaks
   * the lookup in bind.
   */
  @NonNull
  public final TextView unitollInfoMoidify;

  @NonNull
  public final TextView unitollInfoPlateNumber;

  @NonNull
  public final TextView unitollInfoReceiveNotify;

  @NonNull
  public final TextView unitollInfoReceiveNotifyNumber;

  @NonNull
  public final TextView unitollInfoSure;

  /**
   * The parameter order must match the argument order of the single call in bind. Several
   * parameters share the TextView type, so a swap would still compile but would wire the wrong
   * views.
   */
  private DialogUnitollInfosPromptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeUnitollInfoDialog,
      @NonNull LinearLayout receiveNotifyNumberLayout,
      @NonNull TextView unitollBillDialogInfo, @NonNull TextView unitollInfoCardNumber,
      @NonNull TextView unitollInfoCertificateNumber,
      @NonNull TextView unitollInfoCertificateType, @NonNull TextView unitollInfoMoidify,
      @NonNull TextView unitollInfoPlateNumber, @NonNull TextView unitollInfoReceiveNotify,
      @NonNull TextView unitollInfoReceiveNotifyNumber, @NonNull TextView unitollInfoSure) {
    this.rootView = rootView;
    this.closeUnitollInfoDialog = closeUnitollInfoDialog;
    this.receiveNotifyNumberLayout = receiveNotifyNumberLayout;
    this.unitollBillDialogInfo = unitollBillDialogInfo;
    this.unitollInfoCardNumber = unitollInfoCardNumber;
    this.unitollInfoCertificateNumber = unitollInfoCertificateNumber;
    this.unitollInfoCertificateType = unitollInfoCertificateType;
    this.unitollInfoMoidify = unitollInfoMoidify;
    this.unitollInfoPlateNumber = unitollInfoPlateNumber;
    this.unitollInfoReceiveNotify = unitollInfoReceiveNotify;
    this.unitollInfoReceiveNotifyNumber = unitollInfoReceiveNotifyNumber;
    this.unitollInfoSure = unitollInfoSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnitollInfosPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnitollInfosPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters. The view is added to it below only
    // if attachToParent is true, and a null parent in that case throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_unitoll_infos_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnitollInfosPromptBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven checks can break out here, and id keeps the value of the failed lookup.
    // For example, if unitoll_info_card_number is missing, the first three lookups succeed and the
    // error names that id, never a later one.
    missingId: {
      id = R.id.close_unitoll_info_dialog;
      // The assignment casts to ImageView. A view of another type under close_unitoll_info_dialog
      // throws ClassCastException rather than the missing-view error.
      ImageView closeUnitollInfoDialog = rootView.findViewById(id);
      if (closeUnitollInfoDialog == null) {
        break missingId;
      }

      id = R.id.receive_notify_number_layout;
      // Must resolve to a LinearLayout. Another ViewGroup type under this id fails the cast at
      // assignment.
      LinearLayout receiveNotifyNumberLayout = rootView.findViewById(id);
      if (receiveNotifyNumberLayout == null) {
        break missingId;
      }

      id = R.id.unitoll_bill_dialog_info;
      TextView unitollBillDialogInfo = rootView.findViewById(id);
      if (unitollBillDialogInfo == null) {
        break missingId;
      }

      id = R.id.unitoll_info_card_number;
      TextView unitollInfoCardNumber = rootView.findViewById(id);
      if (unitollInfoCardNumber == null) {
        break missingId;
      }

      id = R.id.unitoll_info_certificate_number;
      TextView unitollInfoCertificateNumber = rootView.findViewById(id);
      if (unitollInfoCertificateNumber == null) {
        break missingId;
      }

      id = R.id.unitoll_info_certificate_type;
      TextView unitollInfoCertificateType = rootView.findViewById(id);
      if (unitollInfoCertificateType == null) {
        break missingId;
      }

      id = R.id.unitoll_info_moidify;
      TextView unitollInfoMoidify = rootView.findViewById(id);
      if (unitollInfoMoidify == null) {
        break missingId;
      }

      id = R.id.unitoll_info_plate_number;
      TextView unitollInfoPlateNumber = rootView.findViewById(id);
      if (unitollInfoPlateNumber == null) {
        break missingId;
      }

      id = R.id.unitoll_info_receive_notify;
      TextView unitollInfoReceiveNotify = rootView.findViewById(id);
      if (unitollInfoReceiveNotify == null) {
        break missingId;
      }

      id = R.id.unitoll_info_receive_notify_number;
      TextView unitollInfoReceiveNotifyNumber = rootView.findViewById(id);
      if (unitollInfoReceiveNotifyNumber == null) {
        break missingId;
      }

      id = R.id.unitoll_info_sure;
      TextView unitollInfoSure = rootView.findViewById(id);
      if (unitollInfoSure == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Arguments are passed in the constructor's parameter
      // order.
      return new DialogUnitollInfosPromptBinding((LinearLayout) rootView, closeUnitollInfoDialog,
          receiveNotifyNumberLayout, unitollBillDialogInfo, unitollInfoCardNumber,
          unitollInfoCertificateNumber, unitollInfoCertificateType, unitollInfoMoidify,
          unitollInfoPlateNumber, unitollInfoReceiveNotify, unitollInfoReceiveNotifyNumber,
          unitollInfoSure);
    }
    // Builds a readable package:type/name string from the id that failed, used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
