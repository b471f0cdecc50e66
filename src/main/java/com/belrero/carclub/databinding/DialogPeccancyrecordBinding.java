/*
 * Gives typed access to the close button and prompt image of the dialog_peccancyrecord layout,
 * whose root is a RelativeLayout. Both inflate overloads build the tree and pass it to bind. bind
 * finds each required view by id and returns the binding, or throws if one is absent. bind also
 * accepts a tree inflated elsewhere.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogPeccancyrecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogPeccancyclosebtn;

  @NonNull
  public final ImageView dialogPeccancypromptIv;

  private DialogPeccancyrecordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogPeccancyclosebtn, @NonNull ImageView dialogPeccancypromptIv) {
    this.rootView = rootView;
    this.dialogPeccancyclosebtn = dialogPeccancyclosebtn;
    this.dialogPeccancypromptIv = dialogPeccancypromptIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPeccancyrecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPeccancyrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. attachToRoot
    // stays false and any adding happens below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.dialog_peccancyrecord, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPeccancyrecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dialog_peccancyclosebtn;
      // The order matters for the error: if both views are absent, the message names
      // dialog_peccancyclosebtn, not the prompt image.
      Button dialogPeccancyclosebtn = (Button) rootView.findViewById(id);
      if (dialogPeccancyclosebtn == null) {
        break missingId;
      }

      id = R.id.dialog_peccancyprompt_iv;
      ImageView dialogPeccancypromptIv = (ImageView) rootView.findViewById(id);
      if (dialogPeccancypromptIv == null) {
        break missingId;
      }

      return new DialogPeccancyrecordBinding((RelativeLayout) rootView, dialogPeccancyclosebtn,
          dialogPeccancypromptIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
