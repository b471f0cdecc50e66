/*
 * Gives typed access to a LinearLayout and a TextView inside the layout_refund_item layout, whose
 * root is also a LinearLayout. Both inflate overloads inflate the layout and delegate to bind.
 * bind finds the two children by id and throws a NullPointerException naming the first one that is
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

public final class LayoutRefundItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout refundItemBg;

  @NonNull
  public final TextView refundItemText;

  private LayoutRefundItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout refundItemBg, @NonNull TextView refundItemText) {
    this.rootView = rootView;
    this.refundItemBg = refundItemBg;
    this.refundItemText = refundItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRefundItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params; the caller is responsible for
    // adding it to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRefundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs only the layout params. Attachment is done below with addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_refund_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRefundItemBinding bind(@NonNull View rootView) {
    int id;
    // refund_item_bg is checked before refund_item_text. Because id is set before each lookup, a
    // break reports whichever of the two is found missing first.
    missingId: {
      id = R.id.refund_item_bg;
      LinearLayout refundItemBg = rootView.findViewById(id);
      if (refundItemBg == null) {
        break missingId;
      }

      id = R.id.refund_item_text;
      TextView refundItemText = rootView.findViewById(id);
      if (refundItemText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new LayoutRefundItemBinding((LinearLayout) rootView, refundItemBg, refundItemText);
    }
    // Only reached after a break. The failed id is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
