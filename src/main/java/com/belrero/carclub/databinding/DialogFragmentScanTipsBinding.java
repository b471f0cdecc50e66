/*
 * Binds the dialog_fragment_scan_tips layout, whose RelativeLayout root must contain a TextView
 * with the ID tv_close_scan_tips. Both inflate overloads end in bind. bind returns an instance
 * holding the root and that text view, or throws a NullPointerException carrying the ID's resource
 * name.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogFragmentScanTipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCloseScanTips;

  private DialogFragmentScanTipsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCloseScanTips) {
    this.rootView = rootView;
    this.tvCloseScanTips = tvCloseScanTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentScanTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentScanTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_scan_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentScanTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tv_close_scan_tips;
      TextView tvCloseScanTips = rootView.findViewById(id);
      if (tvCloseScanTips == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. A different root type
      // makes this line throw ClassCastException instead of the missing-ID exception.
      return new DialogFragmentScanTipsBinding((RelativeLayout) rootView, tvCloseScanTips);
    }
    // This is reached only through the break, with id still set to tv_close_scan_tips.
    // getResourceName turns the integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
