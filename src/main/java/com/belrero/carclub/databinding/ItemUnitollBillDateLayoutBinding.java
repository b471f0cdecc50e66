/*
 * Inflates or wraps the item_unitoll_bill_date_layout layout, holding its LinearLayout root, an
 * ImageView and a TextView. inflate creates the tree and passes it to bind. bind looks up both
 * children in order and throws naming the first one missing, so a returned binding always has
 * both.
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

public final class ItemUnitollBillDateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView unitollBillDateIv;

  @NonNull
  public final TextView unitollBillDateTv;

  private ItemUnitollBillDateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView unitollBillDateIv, @NonNull TextView unitollBillDateTv) {
    this.rootView = rootView;
    this.unitollBillDateIv = unitollBillDateIv;
    this.unitollBillDateTv = unitollBillDateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitollBillDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A shorthand for inflating with no parent; the result is detached and its root has no
    // parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitollBillDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the parent's layout params while deferring addView
    // to the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_unitoll_bill_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitollBillDateLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported.
    int id;
    missingId: {
      // The image is resolved before the text. If unitoll_bill_date_iv is absent,
      // unitoll_bill_date_tv is never searched.
      id = R.id.unitoll_bill_date_iv;
      ImageView unitollBillDateIv = rootView.findViewById(id);
      if (unitollBillDateIv == null) {
        break missingId;
      }

      id = R.id.unitoll_bill_date_tv;
      TextView unitollBillDateTv = rootView.findViewById(id);
      if (unitollBillDateTv == null) {
        break missingId;
      }

      // Only a LinearLayout root passes this cast; another root type throws ClassCastException.
      return new ItemUnitollBillDateLayoutBinding((LinearLayout) rootView, unitollBillDateIv,
          unitollBillDateTv);
    }
    // id names whichever child lookup broke out of the block, so the message points at that single
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
