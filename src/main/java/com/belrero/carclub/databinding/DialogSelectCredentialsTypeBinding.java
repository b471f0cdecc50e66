/*
 * Binds the dialog_select_credentials_type layout, which has a LinearLayout root, to cancel and
 * confirm buttons and a WheelView. bind tries the cancel button, the wheel and the confirm button
 * in order and stops at the first absent id, throwing with its name. Otherwise it returns a
 * binding of final references. inflate builds the tree and forwards it to bind.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.wheel.WheelView;

public final class DialogSelectCredentialsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final WheelView credentialsTypeWv;

  @NonNull
  public final Button sureBtn;

  private DialogSelectCredentialsTypeBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancelBtn, @NonNull WheelView credentialsTypeWv, @NonNull Button sureBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.credentialsTypeWv = credentialsTypeWv;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCredentialsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // This convenience overload has no parent, so the root is standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCredentialsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. The parent only shapes the
    // root's layout params, and addView below attaches the root on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_select_credentials_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCredentialsTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = (Button) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.credentials_type_wv;
      // The layout must use com.belrero.carclub.wheel.WheelView for this id, or the cast throws
      // ClassCastException.
      WheelView credentialsTypeWv = (WheelView) rootView.findViewById(id);
      if (credentialsTypeWv == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      // sure_btn is reached only when the cancel button and the wheel were both found; if neither
      // is present, cancel_btn is the name reported.
      Button sureBtn = (Button) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      return new DialogSelectCredentialsTypeBinding((LinearLayout) rootView, cancelBtn,
          credentialsTypeWv, sureBtn);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
