/*
 * Typed access to the close text view and the list view of the dialog_chose_refund_reason layout.
 * Both inflate overloads delegate to bind. bind checks the close view first and then the list
 * view, and either builds the holder or throws naming the missing resource.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogChoseRefundReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogRefundReasonClose;

  @NonNull
  public final ListView dialogRefundReasonListview;

  private DialogChoseRefundReasonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogRefundReasonClose, @NonNull ListView dialogRefundReasonListview) {
    this.rootView = rootView;
    this.dialogRefundReasonClose = dialogRefundReasonClose;
    this.dialogRefundReasonListview = dialogRefundReasonListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoseRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root itself and not the
    // parent. That root is what bind searches and casts.
    View root = inflater.inflate(R.layout.dialog_chose_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseRefundReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the list view, so if both are absent the exception names
      // dialog_refund_reason_close.
      TextView dialogRefundReasonClose = rootView.findViewById(R.id.dialog_refund_reason_close);
      if (dialogRefundReasonClose == null) {
        id = R.id.dialog_refund_reason_close;
        break missingId;
      }

      ListView dialogRefundReasonListview = rootView.findViewById(R.id.dialog_refund_reason_listview);
      if (dialogRefundReasonListview == null) {
        id = R.id.dialog_refund_reason_listview;
        break missingId;
      }

      // Reached only after both lookups succeed. Casting the root throws ClassCastException if the
      // layout's outer element is not a LinearLayout.
      return new DialogChoseRefundReasonBinding((LinearLayout) rootView, dialogRefundReasonClose,
          dialogRefundReasonListview);
    }
    // The message is the fixed prefix followed by the resolved name. If only the list view is
    // absent, it ends in id/dialog_refund_reason_listview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
