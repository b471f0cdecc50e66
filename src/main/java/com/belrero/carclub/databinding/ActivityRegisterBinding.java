/*
 * Wraps the views of the activity_register layout in one object, so callers read them as typed
 * fields instead of looking each one up by ID. Either inflate overload builds the view tree from
 * that layout and passes its root to bind. bind finds seventeen views by ID under that root, or
 * throws on the first one absent, and hands them to the private constructor. The root must be a
 * ConstraintLayout, and it is stored both as the private root and as activityRegisterCl. All
 * fields are final, so a binding stays tied to the one tree it was built from.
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
import com.belrero.carclub.login.widget.CircleLoadingBar;
import com.belrero.carclub.login.widget.UniformLine;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both, so it gives
   * public access to the root and is not a separate child.
   */
  @NonNull
  public final ConstraintLayout activityRegisterCl;

  @NonNull
  public final TextView getVerificationCodeTv;

  @NonNull
  public final TextView noVerificationCodeTv;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView privacyProtocolTv;

  @NonNull
  public final CheckBox protocolIv;

  @NonNull
  public final ImageView pwdVisibleIv;

  @NonNull
  public final CircleLoadingBar registerCircleLoadingBar;

  @NonNull
  public final ImageView registerHookIv;

  @NonNull
  public final TextView registerTv;

  @NonNull
  public final TextView setPwdTv;

  @NonNull
  public final UniformLine splitLine1;

  @NonNull
  public final UniformLine splitLine2;

  @NonNull
  public final UniformLine splitLine3;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView userProtocolTv;

  @NonNull
  public final EditText verificationCodeEt;

  /**
   * The constructor is private, so instances come only through bind or the inflate overloads.
   * Those paths pass only views whose lookups returned non-null.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityRegisterCl, @NonNull TextView getVerificationCodeTv,
      @NonNull TextView noVerificationCodeTv, @NonNull EditText passwordEt,
      @NonNull EditText phoneEt, @NonNull TextView privacyProtocolTv, @NonNull CheckBox protocolIv,
      @NonNull ImageView pwdVisibleIv, @NonNull CircleLoadingBar registerCircleLoadingBar,
      @NonNull ImageView registerHookIv, @NonNull TextView registerTv, @NonNull TextView setPwdTv,
      @NonNull UniformLine splitLine1, @NonNull UniformLine splitLine2,
      @NonNull UniformLine splitLine3, @NonNull TextView tipTv, @NonNull TextView userProtocolTv,
      @NonNull EditText verificationCodeEt) {
    this.rootView = rootView;
    this.activityRegisterCl = activityRegisterCl;
    this.getVerificationCodeTv = getVerificationCodeTv;
    this.noVerificationCodeTv = noVerificationCodeTv;
    this.passwordEt = passwordEt;
    this.phoneEt = phoneEt;
    this.privacyProtocolTv = privacyProtocolTv;
    this.protocolIv = protocolIv;
    this.pwdVisibleIv = pwdVisibleIv;
    this.registerCircleLoadingBar = registerCircleLoadingBar;
    this.registerHookIv = registerHookIv;
    this.registerTv = registerTv;
    this.setPwdTv = setPwdTv;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.splitLine3 = splitLine3;
    this.tipTv = tipTv;
    this.userProtocolTv = userProtocolTv;
    this.verificationCodeEt = verificationCodeEt;
  }

  /**
   * Returns the ConstraintLayout at the top of the inflated tree, which is the view to place on
   * screen; every looked-up field is this view or one of its descendants.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams for the root
    // from the parent's type without adding it; adding is left to the next step so it happens only
    // when asked.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // In this labeled block, any break jumps past the return to the throw below, with id still
    // holding the ID whose lookup failed. The block ends normally only through the return.
    missingId: {
      // The root itself is used for this field, so no lookup is done for it. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-view error.
      ConstraintLayout activityRegisterCl = (ConstraintLayout) rootView;

      // Each step stores the ID before its lookup so the error can name it. Example: if
      // password_et and phone_et are both absent, the first two lookups succeed, the third sets id
      // to R.id.password_et and breaks, and phone_et is never checked.
      id = R.id.get_verification_code_tv;
      TextView getVerificationCodeTv = rootView.findViewById(id);
      if (getVerificationCodeTv == null) {
        break missingId;
      }

      id = R.id.no_verification_code_tv;
      TextView noVerificationCodeTv = rootView.findViewById(id);
      if (noVerificationCodeTv == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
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

      id = R.id.register_circle_loading_bar;
      // findViewById is generic, so its result is cast to CircleLoadingBar at the assignment. A
      // view with this ID but another class fails with ClassCastException, not with the
      // missing-view error.
      CircleLoadingBar registerCircleLoadingBar = rootView.findViewById(id);
      if (registerCircleLoadingBar == null) {
        break missingId;
      }

      id = R.id.register_hook_iv;
      ImageView registerHookIv = rootView.findViewById(id);
      if (registerHookIv == null) {
        break missingId;
      }

      id = R.id.register_tv;
      TextView registerTv = rootView.findViewById(id);
      if (registerTv == null) {
        break missingId;
      }

      id = R.id.set_pwd_tv;
      TextView setPwdTv = rootView.findViewById(id);
      if (setPwdTv == null) {
        break missingId;
      }

      id = R.id.split_line_1;
      UniformLine splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.split_line_2;
      UniformLine splitLine2 = rootView.findViewById(id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.split_line_3;
      UniformLine splitLine3 = rootView.findViewById(id);
      if (splitLine3 == null) {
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

      id = R.id.verification_code_et;
      EditText verificationCodeEt = rootView.findViewById(id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The argument order must match the
      // constructor's parameters, because neighbouring parameters often share a type and a swap
      // would still compile.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, activityRegisterCl,
          getVerificationCodeTv, noVerificationCodeTv, passwordEt, phoneEt, privacyProtocolTv,
          protocolIv, pwdVisibleIv, registerCircleLoadingBar, registerHookIv, registerTv, setPwdTv,
          splitLine1, splitLine2, splitLine3, tipTv, userProtocolTv, verificationCodeEt);
    }
    // getResourceName gives the package:id/name form of the failed ID for the message, and it
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so only a handler for that type, or a
    // supertype of it, will catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
