/*
 * Binds the views of the activity_my_payment_code layout to typed fields so callers need no
 * lookups of their own. Both inflate overloads end in bind, and callers can also pass an already
 * inflated root straight to bind. bind finds every required child by ID in a fixed order. It
 * builds the binding only when all of them are present, and otherwise throws naming the first
 * absent ID.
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

public final class ActivityMyPaymentCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountLl;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final LinearLayout balanceIsZeroLl;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final TextView codeNumberTv;

  @NonNull
  public final RelativeLayout codeRl;

  @NonNull
  public final ImageView qrCodeIv;

  @NonNull
  public final Button rechargeBtn;

  @NonNull
  public final RelativeLayout rootRl;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final ImageView ytbIv;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Each field is assigned once here.
   */
  private ActivityMyPaymentCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountLl, @NonNull TextView accountTv, @NonNull LinearLayout backLl,
      @NonNull LinearLayout balanceIsZeroLl, @NonNull TextView balanceTv,
      @NonNull ImageView barCodeIv, @NonNull TextView codeNumberTv, @NonNull RelativeLayout codeRl,
      @NonNull ImageView qrCodeIv, @NonNull Button rechargeBtn, @NonNull RelativeLayout rootRl,
      @NonNull TextView tipsTv, @NonNull ImageView ytbIv) {
    this.rootView = rootView;
    this.accountLl = accountLl;
    this.accountTv = accountTv;
    this.backLl = backLl;
    this.balanceIsZeroLl = balanceIsZeroLl;
    this.balanceTv = balanceTv;
    this.barCodeIv = barCodeIv;
    this.codeNumberTv = codeNumberTv;
    this.codeRl = codeRl;
    this.qrCodeIv = qrCodeIv;
    this.rechargeBtn = rechargeBtn;
    this.rootRl = rootRl;
    this.tipsTv = tipsTv;
    this.ytbIv = ytbIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPaymentCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the inflated root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPaymentCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so a given parent's layout params still apply, and
    // attaching happens below instead. A true attachToParent needs a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_my_payment_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPaymentCodeBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found. If both
    // account_ll and tips_tv are missing, only account_ll is reported, because it is looked up
    // first.
    int id;
    missingId: {
      id = R.id.account_ll;
      LinearLayout accountLl = rootView.findViewById(id);
      if (accountLl == null) {
        break missingId;
      }

      id = R.id.account_tv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.balance_is_zero_ll;
      LinearLayout balanceIsZeroLl = rootView.findViewById(id);
      if (balanceIsZeroLl == null) {
        break missingId;
      }

      id = R.id.balance_tv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.bar_code_iv;
      ImageView barCodeIv = rootView.findViewById(id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.code_number_tv;
      TextView codeNumberTv = rootView.findViewById(id);
      if (codeNumberTv == null) {
        break missingId;
      }

      id = R.id.code_rl;
      RelativeLayout codeRl = rootView.findViewById(id);
      if (codeRl == null) {
        break missingId;
      }

      id = R.id.qr_code_iv;
      ImageView qrCodeIv = rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.recharge_btn;
      Button rechargeBtn = rootView.findViewById(id);
      if (rechargeBtn == null) {
        break missingId;
      }

      // The root itself becomes rootRl without a lookup, so this step leaves id unchanged and
      // cannot raise the missing-ID error. A root that is not a RelativeLayout fails here with a
      // ClassCastException.
      RelativeLayout rootRl = (RelativeLayout) rootView;

      id = R.id.tips_tv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.ytb_iv;
      ImageView ytbIv = rootView.findViewById(id);
      if (ytbIv == null) {
        break missingId;
      }

      return new ActivityMyPaymentCodeBinding((RelativeLayout) rootView, accountLl, accountTv,
          backLl, balanceIsZeroLl, balanceTv, barCodeIv, codeNumberTv, codeRl, qrCodeIv,
          rechargeBtn, rootRl, tipsTv, ytbIv);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name, so a
    // missing recharge button yields a message ending in id/recharge_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
