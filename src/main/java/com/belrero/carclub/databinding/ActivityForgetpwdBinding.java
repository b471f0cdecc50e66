/*
 * Binds the activity_forgetpwd layout, exposing three EditText fields, several TextViews, an
 * ImageView, three UniformLine views from the login widget package, two RelativeLayout groups and
 * the LinearLayout root. bind takes the root itself as activityResetPwdLl, then resolves fourteen
 * children by id in a fixed order and fails on the first one absent. The result is an immutable
 * holder. getRoot and activityResetPwdLl return the same LinearLayout, so either can be used to
 * attach the screen.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.login.widget.UniformLine;

public final class ActivityForgetpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() always
   * refer to the same object.
   */
  @NonNull
  public final LinearLayout activityResetPwdLl;

  /**
   * UniformLine is a class from the login widget package; the view inflated under each of its ids
   * must be assignable to it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final UniformLine codeEtUnderline;

  @NonNull
  public final TextView forgetAppSpeechVerification;

  @NonNull
  public final TextView forgetPwdBtn;

  @NonNull
  public final EditText forgetPwdInput;

  @NonNull
  public final ImageView forgetPwdIsvisual;

  @NonNull
  public final EditText forgetPwdNewpassword;

  @NonNull
  public final EditText forgetPwdPhonenum;

  @NonNull
  public final TextView forgetPwdVerificationCode;

  @NonNull
  public final TextView pageTitleTv;

  @NonNull
  public final UniformLine phoneEtUnderline;

  @NonNull
  public final UniformLine pwdEtUnderline;

  @NonNull
  public final RelativeLayout registerPwdRl;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final RelativeLayout verificationCodeRl;

  private ActivityForgetpwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityResetPwdLl, @NonNull UniformLine codeEtUnderline,
      @NonNull TextView forgetAppSpeechVerification, @NonNull TextView forgetPwdBtn,
      @NonNull EditText forgetPwdInput, @NonNull ImageView forgetPwdIsvisual,
      @NonNull EditText forgetPwdNewpassword, @NonNull EditText forgetPwdPhonenum,
      @NonNull TextView forgetPwdVerificationCode, @NonNull TextView pageTitleTv,
      @NonNull UniformLine phoneEtUnderline, @NonNull UniformLine pwdEtUnderline,
      @NonNull RelativeLayout registerPwdRl, @NonNull TextView tipTv,
      @NonNull RelativeLayout verificationCodeRl) {
    this.rootView = rootView;
    this.activityResetPwdLl = activityResetPwdLl;
    this.codeEtUnderline = codeEtUnderline;
    this.forgetAppSpeechVerification = forgetAppSpeechVerification;
    this.forgetPwdBtn = forgetPwdBtn;
    this.forgetPwdInput = forgetPwdInput;
    this.forgetPwdIsvisual = forgetPwdIsvisual;
    this.forgetPwdNewpassword = forgetPwdNewpassword;
    this.forgetPwdPhonenum = forgetPwdPhonenum;
    this.forgetPwdVerificationCode = forgetPwdVerificationCode;
    this.pageTitleTv = pageTitleTv;
    this.phoneEtUnderline = phoneEtUnderline;
    this.pwdEtUnderline = pwdEtUnderline;
    this.registerPwdRl = registerPwdRl;
    this.tipTv = tipTv;
    this.verificationCodeRl = verificationCodeRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance held in activityResetPwdLl, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetpwdBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root even when a parent is given;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_forgetpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetpwdBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once rather than after the fourteen id lookups.
      LinearLayout activityResetPwdLl = (LinearLayout) rootView;

      id = R.id.code_et_underline;
      // findViewById is generic, so the cast to UniformLine happens at this assignment; a view of
      // another class under this id would throw ClassCastException before the null check.
      UniformLine codeEtUnderline = rootView.findViewById(id);
      if (codeEtUnderline == null) {
        break missingId;
      }

      id = R.id.forget_app_speech_verification;
      TextView forgetAppSpeechVerification = rootView.findViewById(id);
      if (forgetAppSpeechVerification == null) {
        break missingId;
      }

      id = R.id.forget_pwd_btn;
      TextView forgetPwdBtn = rootView.findViewById(id);
      if (forgetPwdBtn == null) {
        break missingId;
      }

      id = R.id.forget_pwd_input;
      EditText forgetPwdInput = rootView.findViewById(id);
      if (forgetPwdInput == null) {
        break missingId;
      }

      id = R.id.forget_pwd_isvisual;
      ImageView forgetPwdIsvisual = rootView.findViewById(id);
      if (forgetPwdIsvisual == null) {
        break missingId;
      }

      id = R.id.forget_pwd_newpassword;
      EditText forgetPwdNewpassword = rootView.findViewById(id);
      if (forgetPwdNewpassword == null) {
        break missingId;
      }

      id = R.id.forget_pwd_phonenum;
      EditText forgetPwdPhonenum = rootView.findViewById(id);
      if (forgetPwdPhonenum == null) {
        break missingId;
      }

      id = R.id.forget_pwd_verification_code;
      TextView forgetPwdVerificationCode = rootView.findViewById(id);
      if (forgetPwdVerificationCode == null) {
        break missingId;
      }

      id = R.id.page_title_tv;
      TextView pageTitleTv = rootView.findViewById(id);
      if (pageTitleTv == null) {
        break missingId;
      }

      id = R.id.phone_et_underline;
      UniformLine phoneEtUnderline = rootView.findViewById(id);
      if (phoneEtUnderline == null) {
        break missingId;
      }

      id = R.id.pwd_et_underline;
      UniformLine pwdEtUnderline = rootView.findViewById(id);
      if (pwdEtUnderline == null) {
        break missingId;
      }

      id = R.id.register_pwd_rl;
      RelativeLayout registerPwdRl = rootView.findViewById(id);
      if (registerPwdRl == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.verification_code_rl;
      RelativeLayout verificationCodeRl = rootView.findViewById(id);
      if (verificationCodeRl == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as activityResetPwdLl, and both were already
      // checked as a LinearLayout by the first cast.
      return new ActivityForgetpwdBinding((LinearLayout) rootView, activityResetPwdLl,
          codeEtUnderline, forgetAppSpeechVerification, forgetPwdBtn, forgetPwdInput,
          forgetPwdIsvisual, forgetPwdNewpassword, forgetPwdPhonenum, forgetPwdVerificationCode,
          pageTitleTv, phoneEtUnderline, pwdEtUnderline, registerPwdRl, tipTv, verificationCodeRl);
    }
    // Example: if only tip_tv is absent, the twelve lookups before it succeed, id holds
    // R.id.tip_tv, and verification_code_rl is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
