/*
 * Binds a layout to typed fields: a RelativeLayout root holding a PasswordView, a KeyboardView, a
 * forget_password TextView and an iv_close RelativeLayout. inflate creates the tree and passes it
 * to bind. bind finds the four children in the order forget_password, iv_close, keyboard_view,
 * password_view and constructs the binding only when all are present. The first missing one raises
 * a NullPointerException naming its ID.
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
import com.belrero.carclub.businessloan.widget.KeyboardView;
import com.belrero.carclub.businessloan.widget.PasswordView;

public final class LayoutEtcPayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgetPassword;

  /**
   * The view under iv_close is typed RelativeLayout, so bind throws ClassCastException if the
   * layout declares another view class there.
   */
  @NonNull
  public final RelativeLayout ivClose;

  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final PasswordView passwordView;

  /**
   * Private, so the four view fields are set only after bind has found each of them.
   */
  private LayoutEtcPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView forgetPassword,
      @NonNull RelativeLayout ivClose, @NonNull KeyboardView keyboardView,
      @NonNull PasswordView passwordView) {
    this.rootView = rootView;
    this.forgetPassword = forgetPassword;
    this.ivClose = ivClose;
    this.keyboardView = keyboardView;
    this.passwordView = passwordView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEtcPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEtcPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root for bind; attachment is left to addView.
    View root = inflater.inflate(R.layout.layout_etc_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEtcPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error below.
    int id;
    missingId: {
      id = R.id.forget_password;
      TextView forgetPassword = rootView.findViewById(id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.iv_close;
      RelativeLayout ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Example: with forget_password and iv_close present but keyboard_view absent, id holds
      // R.id.keyboard_view at the break and password_view is never looked up.
      id = R.id.keyboard_view;
      KeyboardView keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.password_view;
      PasswordView passwordView = rootView.findViewById(id);
      if (passwordView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed, so a wrong root
      // type throws ClassCastException here rather than the missing-view error.
      return new LayoutEtcPayBinding((RelativeLayout) rootView, forgetPassword, ivClose,
          keyboardView, passwordView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
