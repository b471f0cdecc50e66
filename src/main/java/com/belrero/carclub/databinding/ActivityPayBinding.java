/*
 * Binds the views of the activity_pay layout to typed fields so callers avoid repeated lookups.
 * Each inflate overload produces a view tree and hands it to bind. bind searches the tree for each
 * required child by id and builds the binding only when all of them are found. A missing child
 * stops construction with a NullPointerException that names its resource id. The root LinearLayout
 * is stored both as the binding root and as payActivity.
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

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activityPayPayButton;

  @NonNull
  public final TextView goldCoinDeductionTv;

  @NonNull
  public final TextView needPayMoneyNum;

  @NonNull
  public final LinearLayout payActivity;

  @NonNull
  public final LinearLayout payWayLayout;

  private ActivityPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityPayPayButton, @NonNull TextView goldCoinDeductionTv,
      @NonNull TextView needPayMoneyNum, @NonNull LinearLayout payActivity,
      @NonNull LinearLayout payWayLayout) {
    this.rootView = rootView;
    this.activityPayPayButton = activityPayPayButton;
    this.goldCoinDeductionTv = goldCoinDeductionTv;
    this.needPayMoneyNum = needPayMoneyNum;
    this.payActivity = payActivity;
    this.payWayLayout = payWayLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This is the same LinearLayout object that is exposed as payActivity.
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, so bind
    // receives the right view; attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id that failed.
    missingId: {
      id = R.id.activity_pay_pay_button;
      TextView activityPayPayButton = rootView.findViewById(id);
      if (activityPayPayButton == null) {
        break missingId;
      }

      id = R.id.gold_coin_deduction_tv;
      TextView goldCoinDeductionTv = rootView.findViewById(id);
      if (goldCoinDeductionTv == null) {
        break missingId;
      }

      id = R.id.need_pay_money_num;
      TextView needPayMoneyNum = rootView.findViewById(id);
      if (needPayMoneyNum == null) {
        break missingId;
      }

      // payActivity needs no lookup because it is the root itself, so it can never be reported
      // missing; a root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout payActivity = (LinearLayout) rootView;

      id = R.id.pay_way_layout;
      LinearLayout payWayLayout = rootView.findViewById(id);
      if (payWayLayout == null) {
        break missingId;
      }

      return new ActivityPayBinding((LinearLayout) rootView, activityPayPayButton,
          goldCoinDeductionTv, needPayMoneyNum, payActivity, payWayLayout);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
