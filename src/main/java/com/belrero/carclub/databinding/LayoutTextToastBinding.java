/*
 * Holds the two text views of a text toast layout, found under its LinearLayout root. inflate
 * builds the tree from the layout resource and passes the root to bind. bind looks up
 * toast_message and then toast_message2, and throws a NullPointerException naming whichever id is
 * absent.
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

public final class LayoutTextToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView toastMessage;

  @NonNull
  public final TextView toastMessage2;

  private LayoutTextToastBinding(@NonNull LinearLayout rootView, @NonNull TextView toastMessage,
      @NonNull TextView toastMessage2) {
    this.rootView = rootView;
    this.toastMessage = toastMessage;
    this.toastMessage2 = toastMessage2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTextToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTextToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_text_toast, parent, false);
    // A true flag with a null parent throws here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTextToastBinding bind(@NonNull View rootView) {
    int id;
    // If toast_message is missing, the break happens before toast_message2 is looked up, so only
    // the first missing id is reported.
    missingId: {
      id = R.id.toast_message;
      TextView toastMessage = rootView.findViewById(id);
      if (toastMessage == null) {
        break missingId;
      }

      id = R.id.toast_message2;
      TextView toastMessage2 = rootView.findViewById(id);
      if (toastMessage2 == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new LayoutTextToastBinding((LinearLayout) rootView, toastMessage, toastMessage2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
