/*
 * Gives typed access to the one image view in the dialog_bill_operating_guide layout. Both inflate
 * overloads end in bind. bind can also be called on a tree already inflated from that layout; it
 * checks the single required ID and builds the holder.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class DialogBillOperatingGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUnitollBillGuide;

  private DialogBillOperatingGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivUnitollBillGuide) {
    this.rootView = rootView;
    this.ivUnitollBillGuide = ivUnitollBillGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBillOperatingGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBillOperatingGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the inflater build the root's layout parameters from that
    // parent without attaching it. Attaching is done separately below, so bind always gets the
    // inflated root itself.
    View root = inflater.inflate(R.layout.dialog_bill_operating_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBillOperatingGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivUnitollBillGuide = rootView.findViewById(R.id.iv_unitoll_bill_guide);
      if (ivUnitollBillGuide == null) {
        id = R.id.iv_unitoll_bill_guide;
        break missingId;
      }

      // The cast assumes the layout's outermost element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new DialogBillOperatingGuideBinding((LinearLayout) rootView, ivUnitollBillGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
