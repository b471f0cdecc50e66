/*
 * Binds layout dialog_unpaid_recharge_order, whose LinearLayout root must contain close_btn as an
 * ImageView and discount_amount_tv, pay_now_tv and recharge_amount_tv as TextViews. inflate
 * produces the tree and calls bind. bind checks the four ids in order and either returns a fully
 * set binding or throws NullPointerException naming the first missing id.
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

public final class DialogUnpaidRechargeOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only non-text child; its lookup assigns to ImageView, so a different view type under
   * close_btn throws ClassCastException.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView discountAmountTv;

  @NonNull
  public final TextView payNowTv;

  @NonNull
  public final TextView rechargeAmountTv;

  private DialogUnpaidRechargeOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView discountAmountTv,
      @NonNull TextView payNowTv, @NonNull TextView rechargeAmountTv) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.discountAmountTv = discountAmountTv;
    this.payNowTv = payNowTv;
    this.rechargeAmountTv = rechargeAmountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout for the life of the binding. The caller attaches or shows it
    // as needed.
    return rootView;
  }

  @NonNull
  public static DialogUnpaidRechargeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnpaidRechargeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects. Adding to parent is done separately and only on request.
    View root = inflater.inflate(R.layout.dialog_unpaid_recharge_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnpaidRechargeOrderBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set. For instance, if pay_now_tv is absent,
    // close_btn and discount_amount_tv are found first, and the message then names pay_now_tv.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.discount_amount_tv;
      TextView discountAmountTv = rootView.findViewById(id);
      if (discountAmountTv == null) {
        break missingId;
      }

      id = R.id.pay_now_tv;
      TextView payNowTv = rootView.findViewById(id);
      if (payNowTv == null) {
        break missingId;
      }

      id = R.id.recharge_amount_tv;
      TextView rechargeAmountTv = rootView.findViewById(id);
      if (rechargeAmountTv == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogUnpaidRechargeOrderBinding((LinearLayout) rootView, closeBtn,
          discountAmountTv, payNowTv, rechargeAmountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
