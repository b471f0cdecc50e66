/*
 * Gives typed access to the eight views of the layout_confirm_pay layout, rooted in a
 * RelativeLayout. Inflating and binding share one path: each inflate overload hands its tree to
 * bind. bind resolves the ids from balance_tv through right_arrow_iv and builds the binding only
 * when all of them are found. Every field is final and set once in the private constructor, so an
 * instance always refers to the tree it was bound to, and a newly inflated tree needs its own bind
 * call.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class LayoutConfirmPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView balanceTv;

  /**
   * Held as a RelativeLayout, and bind assigns the lookup result to that type. The view under
   * confirmpay_iv_close must therefore be a RelativeLayout or a subclass, or ClassCastException
   * follows.
   */
  @NonNull
  public final RelativeLayout confirmpayIvClose;

  @NonNull
  public final TextView confirmpayMoneyNum;

  /**
   * Typed as Button, so the view with id confirmpay_pay_btn must be a Button or a subclass for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final Button confirmpayPayBtn;

  @NonNull
  public final TextView orderTypeTv;

  @NonNull
  public final LinearLayout paymentInfoLl;

  @NonNull
  public final TextView paymentWayTv;

  @NonNull
  public final ImageView rightArrowIv;

  private LayoutConfirmPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView balanceTv,
      @NonNull RelativeLayout confirmpayIvClose, @NonNull TextView confirmpayMoneyNum,
      @NonNull Button confirmpayPayBtn, @NonNull TextView orderTypeTv,
      @NonNull LinearLayout paymentInfoLl, @NonNull TextView paymentWayTv,
      @NonNull ImageView rightArrowIv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.confirmpayIvClose = confirmpayIvClose;
    this.confirmpayMoneyNum = confirmpayMoneyNum;
    this.confirmpayPayBtn = confirmpayPayBtn;
    this.orderTypeTv = orderTypeTv;
    this.paymentInfoLl = paymentInfoLl;
    this.paymentWayTv = paymentWayTv;
    this.rightArrowIv = rightArrowIv;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates on its own with no parent, so nothing is attached and no parent layout params are
    // created for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_confirm_pay, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first view that is absent. With both
      // balance_tv and payment_way_tv missing, only balance_tv is reported.
      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.confirmpay_iv_close;
      RelativeLayout confirmpayIvClose = rootView.findViewById(id);
      if (confirmpayIvClose == null) {
        break missingId;
      }

      id = R.id.confirmpay_money_num;
      TextView confirmpayMoneyNum = rootView.findViewById(id);
      if (confirmpayMoneyNum == null) {
        break missingId;
      }

      id = R.id.confirmpay_pay_btn;
      Button confirmpayPayBtn = rootView.findViewById(id);
      if (confirmpayPayBtn == null) {
        break missingId;
      }

      id = R.id.order_type_tv;
      TextView orderTypeTv = rootView.findViewById(id);
      if (orderTypeTv == null) {
        break missingId;
      }

      id = R.id.payment_info_ll;
      LinearLayout paymentInfoLl = rootView.findViewById(id);
      if (paymentInfoLl == null) {
        break missingId;
      }

      id = R.id.payment_way_tv;
      TextView paymentWayTv = rootView.findViewById(id);
      if (paymentWayTv == null) {
        break missingId;
      }

      id = R.id.right_arrow_iv;
      ImageView rightArrowIv = rootView.findViewById(id);
      if (rightArrowIv == null) {
        break missingId;
      }

      // Reached only if all eight lookups succeeded, and the cast requires the root itself to be a
      // RelativeLayout.
      return new LayoutConfirmPayBinding((RelativeLayout) rootView, balanceTv, confirmpayIvClose,
          confirmpayMoneyNum, confirmpayPayBtn, orderTypeTv, paymentInfoLl, paymentWayTv,
          rightArrowIv);
    }
    // id still holds the value set before the failed lookup, so the resource name matches the view
    // that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
