/*
 * Binds the views of the set-password-first-time layout to typed final fields, so an activity can
 * use them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or pass an existing view tree straight to bind. bind
 * looks up the nine required ids in a fixed order and builds the binding only when all are found;
 * the first missing one aborts with an exception naming that id.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.login.widget.UniformLine;

/**
 * The constructor sets each field once and nothing reassigns it. Every public field is non-null,
 * because bind constructs the holder only after each lookup succeeds.
 */
public final class ActivitySetPasswordFirstTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UniformLine etUnderline;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final TextView privacyProtocolTv;

  @NonNull
  public final CheckBox protocolIv;

  @NonNull
  public final ImageView pwdVisibleIv;

  @NonNull
  public final TextView registerBtn;

  @NonNull
  public final TextView setPwdTv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView userProtocolTv;

  private ActivitySetPasswordFirstTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull UniformLine etUnderline, @NonNull EditText passwordEt,
      @NonNull TextView privacyProtocolTv, @NonNull CheckBox protocolIv,
      @NonNull ImageView pwdVisibleIv, @NonNull TextView registerBtn, @NonNull TextView setPwdTv,
      @NonNull TextView tipTv, @NonNull TextView userProtocolTv) {
    this.rootView = rootView;
    this.etUnderline = etUnderline;
    this.passwordEt = passwordEt;
    this.privacyProtocolTv = privacyProtocolTv;
    this.protocolIv = protocolIv;
    this.pwdVisibleIv = pwdVisibleIv;
    this.registerBtn = registerBtn;
    this.setPwdTv = setPwdTv;
    this.tipTv = tipTv;
    this.userProtocolTv = userProtocolTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, typed as the layout's root container.
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordFirstTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: with a null parent, the inflated view is not attached and gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordFirstTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the step below, so a true flag leads to exactly one addView.
    View root = inflater.inflate(R.layout.activity_set_password_first_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPasswordFirstTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below, while full
    // success returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      id = R.id.et_underline;
      UniformLine etUnderline = rootView.findViewById(id);
      if (etUnderline == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.privacy_protocol_tv;
      TextView privacyProtocolTv = rootView.findViewById(id);
      if (privacyProtocolTv == null) {
        break missingId;
      }

      id = R.id.protocol_iv;
      CheckBox protocolIv = rootView.findViewById(id);
      if (protocolIv == null) {
        break missingId;
      }

      id = R.id.pwd_visible_iv;
      ImageView pwdVisibleIv = rootView.findViewById(id);
      if (pwdVisibleIv == null) {
        break missingId;
      }

      id = R.id.register_btn;
      TextView registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      id = R.id.set_pwd_tv;
      TextView setPwdTv = rootView.findViewById(id);
      if (setPwdTv == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.user_protocol_tv;
      TextView userProtocolTv = rootView.findViewById(id);
      if (userProtocolTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivitySetPasswordFirstTimeBinding((ConstraintLayout) rootView, etUnderline,
          passwordEt, privacyProtocolTv, protocolIv, pwdVisibleIv, registerBtn, setPwdTv, tipTv,
          userProtocolTv);
    }
    // Lookups stop at the first null, so only one id is reported even if several are absent. For
    // example, if password_et is missing, id still holds R.id.password_et, and the message ends in
    // that entry's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
