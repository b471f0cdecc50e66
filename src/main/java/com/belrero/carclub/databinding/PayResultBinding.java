/*
 * Wraps the pay_result layout, whose LinearLayout root is also exposed as llPay, so llPay and
 * getRoot return the same object. The inflate overloads pass the tree to bind. bind does no child
 * lookups, so it can only fail on a null root or on a root that is not a LinearLayout.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

import java.util.Objects;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPay;

  private PayResultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPay) {
    this.rootView = rootView;
    this.llPay = llPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the tree stays detached and its root's layout params from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, and attaching happens via addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // This is the only guard bind has, since no child is searched: a null root throws
    // NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The root doubles as llPay, so both constructor arguments below are the same view.
    LinearLayout llPay = (LinearLayout) rootView;

    return new PayResultBinding((LinearLayout) rootView, llPay);
  }
}
