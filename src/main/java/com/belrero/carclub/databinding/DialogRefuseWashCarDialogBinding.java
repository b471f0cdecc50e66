/*
 * Provides typed access to the dialog_refuse_wash_car_dialog layout: a cancel text button, an
 * EditText and a confirm text button inside a LinearLayout root. Both inflate overloads build the
 * tree and call bind. bind checks the cancel button, the edit text and the confirm button in that
 * order, and returns the binding only when all three exist. A missing view ends in a
 * NullPointerException that carries the id's resource name.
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

public final class DialogRefuseWashCarDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView refuseWashDialogCancel;

  @NonNull
  public final EditText refuseWashDialogEditText;

  @NonNull
  public final TextView refuseWashDialogSure;

  private DialogRefuseWashCarDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView refuseWashDialogCancel, @NonNull EditText refuseWashDialogEditText,
      @NonNull TextView refuseWashDialogSure) {
    this.rootView = rootView;
    this.refuseWashDialogCancel = refuseWashDialogCancel;
    this.refuseWashDialogEditText = refuseWashDialogEditText;
    this.refuseWashDialogSure = refuseWashDialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefuseWashCarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached, with no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefuseWashCarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind needs, even when
    // the caller wants the root added to parent.
    View root = inflater.inflate(R.layout.dialog_refuse_wash_car_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefuseWashCarDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.refuse_wash_dialog_cancel;
      TextView refuseWashDialogCancel = (TextView) rootView.findViewById(id);
      if (refuseWashDialogCancel == null) {
        break missingId;
      }

      id = R.id.refuse_wash_dialog_edit_text;
      // If the layout holds a plain TextView rather than an EditText under this id, the cast
      // throws ClassCastException instead of breaking out.
      EditText refuseWashDialogEditText = (EditText) rootView.findViewById(id);
      if (refuseWashDialogEditText == null) {
        break missingId;
      }

      id = R.id.refuse_wash_dialog_sure;
      TextView refuseWashDialogSure = (TextView) rootView.findViewById(id);
      if (refuseWashDialogSure == null) {
        break missingId;
      }

      return new DialogRefuseWashCarDialogBinding((LinearLayout) rootView, refuseWashDialogCancel,
          refuseWashDialogEditText, refuseWashDialogSure);
    }
    // id holds whichever lookup failed; for example, it is refuse_wash_dialog_sure when only the
    // first two views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
