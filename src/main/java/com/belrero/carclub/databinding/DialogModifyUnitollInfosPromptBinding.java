/*
 * Wraps the dialog_modify_unitoll_infos_prompt layout: two edit fields and three text views under
 * a LinearLayout root. inflate creates the tree and passes it to bind. bind resolves all five
 * children in a fixed order and reports the first missing one by resource name. The fields are
 * final and set once, so a binding always refers to the same view objects. Any text the user
 * enters is read from those views, and nothing is cached here.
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

public final class DialogModifyUnitollInfosPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditText, so a layout element with this ID that is only a TextView fails the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final EditText modifyUnitollInfoCode;

  /**
   * Declared as TextView, so any TextView subclass in the layout, Button included, satisfies the
   * binding.
   */
  @NonNull
  public final TextView modifyUnitollInfoGetCode;

  @NonNull
  public final EditText modifyUnitollInfoPhone;

  @NonNull
  public final TextView unitollBillSureModifyPhone;

  @NonNull
  public final TextView unitollBillUnModifyPhone;

  /**
   * Private, so every instance comes from bind with all five views already null-checked.
   */
  private DialogModifyUnitollInfosPromptBinding(@NonNull LinearLayout rootView,
      @NonNull EditText modifyUnitollInfoCode, @NonNull TextView modifyUnitollInfoGetCode,
      @NonNull EditText modifyUnitollInfoPhone, @NonNull TextView unitollBillSureModifyPhone,
      @NonNull TextView unitollBillUnModifyPhone) {
    this.rootView = rootView;
    this.modifyUnitollInfoCode = modifyUnitollInfoCode;
    this.modifyUnitollInfoGetCode = modifyUnitollInfoGetCode;
    this.modifyUnitollInfoPhone = modifyUnitollInfoPhone;
    this.unitollBillSureModifyPhone = unitollBillSureModifyPhone;
    this.unitollBillUnModifyPhone = unitollBillUnModifyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyUnitollInfosPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout params are not resolved against a container, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyUnitollInfosPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only. Attaching is done separately by addView, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_modify_unitoll_infos_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyUnitollInfosPromptBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // The order is code field, get-code view, phone field, then the two phone buttons. If several
    // are missing, the earliest here is named.
    missingId: {
      id = R.id.modify_unitoll_info_code;
      EditText modifyUnitollInfoCode = rootView.findViewById(id);
      if (modifyUnitollInfoCode == null) {
        break missingId;
      }

      id = R.id.modify_unitoll_info_get_code;
      TextView modifyUnitollInfoGetCode = rootView.findViewById(id);
      if (modifyUnitollInfoGetCode == null) {
        break missingId;
      }

      id = R.id.modify_unitoll_info_phone;
      EditText modifyUnitollInfoPhone = rootView.findViewById(id);
      if (modifyUnitollInfoPhone == null) {
        break missingId;
      }

      id = R.id.unitoll_bill_sure_modify_phone;
      TextView unitollBillSureModifyPhone = rootView.findViewById(id);
      if (unitollBillSureModifyPhone == null) {
        break missingId;
      }

      id = R.id.unitoll_bill_un_modify_phone;
      TextView unitollBillUnModifyPhone = rootView.findViewById(id);
      if (unitollBillUnModifyPhone == null) {
        break missingId;
      }

      // The LinearLayout cast on the root happens last, after every child lookup succeeded.
      return new DialogModifyUnitollInfosPromptBinding((LinearLayout) rootView, modifyUnitollInfoCode,
          modifyUnitollInfoGetCode, modifyUnitollInfoPhone, unitollBillSureModifyPhone,
          unitollBillUnModifyPhone);
    }
    // id still holds the failed lookup's value, and getResourceName gives "package:id/name", for
    // example "<package>:id/modify_unitoll_info_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
