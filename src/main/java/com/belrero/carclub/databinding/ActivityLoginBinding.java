/*
 * Binds the login screen's views, including the custom UniformLine and CircleLoadingBar widgets,
 * into one object of typed, final fields. Either inflate path produces the root and passes it to
 * bind, which also serves callers that already hold a view tree. bind first takes the root itself
 * as activityLoginRl, then looks up the remaining required ids one after another. It breaks out at
 * the first absent view and throws a NullPointerException naming that view. If every view is
 * present, all of them go to the private constructor in the same order as the fields. The class
 * only stores references and sets no text, listeners or visibility.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.login.widget.CircleLoadingBar;
import com.belrero.carclub.login.widget.UniformLine;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * This is the same object as activityLoginRl, since bind uses the root view for both; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind casts the root itself, so this field and getRoot() give the same
   * view.
   */
  @NonNull
  public final RelativeLayout activityLoginRl;

  @NonNull
  public final ImageView backImageIv;

  @NonNull
  public final LinearLayout backLl;

  @NonNull
  public final TextView backTextTv;

  /**
   * One of four UniformLine fields. Each is found by its own id and cast to this widget class in
   * bind.
   */
  @NonNull
  public final UniformLine codeEtUnderline;

  @NonNull
  public final TextView forgetPwdTv;

  @NonNull
  public final TextView getVerificationCodeTv;

  @NonNull
  public final UniformLine loginPhoneEtUnderline;

  @NonNull
  public final EditText loginPwdEt;

  @NonNull
  public final UniformLine loginPwdEtUnderline;

  @NonNull
  public final RelativeLayout loginPwdRl;

  @NonNull
  public final ImageView loginPwdVisibleIv;

  @NonNull
  public final CircleLoadingBar loginWithCodeCircleLoadingBar;

  @NonNull
  public final ImageView loginWithCodeHookIv;

  @NonNull
  public final TextView loginWithPwdBtn;

  @NonNull
  public final RelativeLayout loginWithPwdBtnRl;

  @NonNull
  public final CircleLoadingBar loginWithPwdCircleLoadingBar;

  @NonNull
  public final ImageView loginWithPwdHookIv;

  @NonNull
  public final RelativeLayout loginWithPwdRl;

  @NonNull
  public final TextView loginWithPwdTv;

  @NonNull
  public final TextView loginWithVerificationCodeBtn;

  @NonNull
  public final RelativeLayout loginWithVerificationCodeBtnRl;

  @NonNull
  public final RelativeLayout loginWithVerificationCodeRl;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final TextView noVerificationCodeTv;

  @NonNull
  public final UniformLine phoneEtUnderlineOne;

  @NonNull
  public final EditText phoneNumberOneEt;

  @NonNull
  public final EditText phoneNumberTwoEt;

  @NonNull
  public final TextView privacyProtocolTv;

  /**
   * Declared as CheckBox, so the view under protocol_iv must be a CheckBox or a subclass of it, or
   * the cast in bind fails.
   */
  @NonNull
  public final CheckBox protocolIv;

  @NonNull
  public final LinearLayout protocolLl;

  @NonNull
  public final TextView userProtocolTv;

  @NonNull
  public final EditText verificationCodeEt;

  @NonNull
  public final RelativeLayout verificationCodeRl;

  /**
   * Typed as plain View, so bind stores it without a cast and any view class is accepted under
   * view_fill.
   */
  @NonNull
  public final View viewFill;

  @NonNull
  public final LinearLayout wxLoginLl;

  /**
   * Takes every view already found. The argument order must match the call at the end of bind, and
   * many neighbours share a type such as TextView or RelativeLayout, so swapping two of them would
   * still compile and silently bind the wrong view to a field.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityLoginRl, @NonNull ImageView backImageIv,
      @NonNull LinearLayout backLl, @NonNull TextView backTextTv,
      @NonNull UniformLine codeEtUnderline, @NonNull TextView forgetPwdTv,
      @NonNull TextView getVerificationCodeTv, @NonNull UniformLine loginPhoneEtUnderline,
      @NonNull EditText loginPwdEt, @NonNull UniformLine loginPwdEtUnderline,
      @NonNull RelativeLayout loginPwdRl, @NonNull ImageView loginPwdVisibleIv,
      @NonNull CircleLoadingBar loginWithCodeCircleLoadingBar,
      @NonNull ImageView loginWithCodeHookIv, @NonNull TextView loginWithPwdBtn,
      @NonNull RelativeLayout loginWithPwdBtnRl,
      @NonNull CircleLoadingBar loginWithPwdCircleLoadingBar,
      @NonNull ImageView loginWithPwdHookIv, @NonNull RelativeLayout loginWithPwdRl,
      @NonNull TextView loginWithPwdTv, @NonNull TextView loginWithVerificationCodeBtn,
      @NonNull RelativeLayout loginWithVerificationCodeBtnRl,
      @NonNull RelativeLayout loginWithVerificationCodeRl, @NonNull ImageView logoIv,
      @NonNull TextView noVerificationCodeTv, @NonNull UniformLine phoneEtUnderlineOne,
      @NonNull EditText phoneNumberOneEt, @NonNull EditText phoneNumberTwoEt,
      @NonNull TextView privacyProtocolTv, @NonNull CheckBox protocolIv,
      @NonNull LinearLayout protocolLl, @NonNull TextView userProtocolTv,
      @NonNull EditText verificationCodeEt, @NonNull RelativeLayout verificationCodeRl,
      @NonNull View viewFill, @NonNull LinearLayout wxLoginLl) {
    this.rootView = rootView;
    this.activityLoginRl = activityLoginRl;
    this.backImageIv = backImageIv;
    this.backLl = backLl;
    this.backTextTv = backTextTv;
    this.codeEtUnderline = codeEtUnderline;
    this.forgetPwdTv = forgetPwdTv;
    this.getVerificationCodeTv = getVerificationCodeTv;
    this.loginPhoneEtUnderline = loginPhoneEtUnderline;
    this.loginPwdEt = loginPwdEt;
    this.loginPwdEtUnderline = loginPwdEtUnderline;
    this.loginPwdRl = loginPwdRl;
    this.loginPwdVisibleIv = loginPwdVisibleIv;
    this.loginWithCodeCircleLoadingBar = loginWithCodeCircleLoadingBar;
    this.loginWithCodeHookIv = loginWithCodeHookIv;
    this.loginWithPwdBtn = loginWithPwdBtn;
    this.loginWithPwdBtnRl = loginWithPwdBtnRl;
    this.loginWithPwdCircleLoadingBar = loginWithPwdCircleLoadingBar;
    this.loginWithPwdHookIv = loginWithPwdHookIv;
    this.loginWithPwdRl = loginWithPwdRl;
    this.loginWithPwdTv = loginWithPwdTv;
    this.loginWithVerificationCodeBtn = loginWithVerificationCodeBtn;
    this.loginWithVerificationCodeBtnRl = loginWithVerificationCodeBtnRl;
    this.loginWithVerificationCodeRl = loginWithVerificationCodeRl;
    this.logoIv = logoIv;
    this.noVerificationCodeTv = noVerificationCodeTv;
    this.phoneEtUnderlineOne = phoneEtUnderlineOne;
    this.phoneNumberOneEt = phoneNumberOneEt;
    this.phoneNumberTwoEt = phoneNumberTwoEt;
    this.privacyProtocolTv = privacyProtocolTv;
    this.protocolIv = protocolIv;
    this.protocolLl = protocolLl;
    this.userProtocolTv = userProtocolTv;
    this.verificationCodeEt = verificationCodeEt;
    this.verificationCodeRl = verificationCodeRl;
    this.viewFill = viewFill;
    this.wxLoginLl = wxLoginLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached, and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Attaching is left to the addView
    // below, so with attachToParent set and a non-null parent the root is added exactly once.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all the checking, so a layout edit that drops a required id fails here with bind's
    // NullPointerException instead of later, at first use of the field.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken before any lookup and cast without a check, so a root that is not a RelativeLayout
      // throws ClassCastException here, ahead of any missing-id error.
      RelativeLayout activityLoginRl = (RelativeLayout) rootView;

      // The checks run in field order, and the first absent id is the one reported. If back_ll and
      // logo_iv are both missing, the break at back_ll ends the block and logo_iv is never
      // searched.
      id = R.id.back_image_iv;
      ImageView backImageIv = (ImageView) rootView.findViewById(id);
      if (backImageIv == null) {
        break missingId;
      }

      id = R.id.back_ll;
      LinearLayout backLl = (LinearLayout) rootView.findViewById(id);
      if (backLl == null) {
        break missingId;
      }

      id = R.id.back_text_tv;
      TextView backTextTv = (TextView) rootView.findViewById(id);
      if (backTextTv == null) {
        break missingId;
      }

      id = R.id.code_et_underline;
      // A null result casts without error and is caught by the check below. A view of another
      // class under this id throws ClassCastException instead, before the null check is reached.
      UniformLine codeEtUnderline = (UniformLine) rootView.findViewById(id);
      if (codeEtUnderline == null) {
        break missingId;
      }

      id = R.id.forget_pwd_tv;
      TextView forgetPwdTv = (TextView) rootView.findViewById(id);
      if (forgetPwdTv == null) {
        break missingId;
      }

      id = R.id.get_verification_code_tv;
      TextView getVerificationCodeTv = (TextView) rootView.findViewById(id);
      if (getVerificationCodeTv == null) {
        break missingId;
      }

      id = R.id.login_phone_et_underline;
      UniformLine loginPhoneEtUnderline = (UniformLine) rootView.findViewById(id);
      if (loginPhoneEtUnderline == null) {
        break missingId;
      }

      id = R.id.login_pwd_et;
      EditText loginPwdEt = (EditText) rootView.findViewById(id);
      if (loginPwdEt == null) {
        break missingId;
      }

      id = R.id.login_pwd_et_underline;
      UniformLine loginPwdEtUnderline = (UniformLine) rootView.findViewById(id);
      if (loginPwdEtUnderline == null) {
        break missingId;
      }

      id = R.id.login_pwd_rl;
      RelativeLayout loginPwdRl = (RelativeLayout) rootView.findViewById(id);
      if (loginPwdRl == null) {
        break missingId;
      }

      id = R.id.login_pwd_visible_iv;
      ImageView loginPwdVisibleIv = (ImageView) rootView.findViewById(id);
      if (loginPwdVisibleIv == null) {
        break missingId;
      }

      id = R.id.login_with_code_circle_loading_bar;
      // One of two CircleLoadingBar fields. This one and login_with_pwd_circle_loading_bar are
      // looked up by separate ids, and both must be present.
      CircleLoadingBar loginWithCodeCircleLoadingBar = (CircleLoadingBar) rootView.findViewById(id);
      if (loginWithCodeCircleLoadingBar == null) {
        break missingId;
      }

      id = R.id.login_with_code_hook_iv;
      ImageView loginWithCodeHookIv = (ImageView) rootView.findViewById(id);
      if (loginWithCodeHookIv == null) {
        break missingId;
      }

      id = R.id.login_with_pwd_btn;
      TextView loginWithPwdBtn = (TextView) rootView.findViewById(id);
      if (loginWithPwdBtn == null) {
        break missingId;
      }

      id = R.id.login_with_pwd_btn_rl;
      RelativeLayout loginWithPwdBtnRl = (RelativeLayout) rootView.findViewById(id);
      if (loginWithPwdBtnRl == null) {
        break missingId;
      }

      id = R.id.login_with_pwd_circle_loading_bar;
      CircleLoadingBar loginWithPwdCircleLoadingBar = (CircleLoadingBar) rootView.findViewById(id);
      if (loginWithPwdCircleLoadingBar == null) {
        break missingId;
      }

      id = R.id.login_with_pwd_hook_iv;
      ImageView loginWithPwdHookIv = (ImageView) rootView.findViewById(id);
      if (loginWithPwdHookIv == null) {
        break missingId;
      }

      id = R.id.login_with_pwd_rl;
      RelativeLayout loginWithPwdRl = (RelativeLayout) rootView.findViewById(id);
      if (loginWithPwdRl == null) {
        break missingId;
      }

      id = R.id.login_with_pwd_tv;
      TextView loginWithPwdTv = (TextView) rootView.findViewById(id);
      if (loginWithPwdTv == null) {
        break missingId;
      }

      id = R.id.login_with_verification_code_btn;
      TextView loginWithVerificationCodeBtn = (TextView) rootView.findViewById(id);
      if (loginWithVerificationCodeBtn == null) {
        break missingId;
      }

      id = R.id.login_with_verification_code_btn_rl;
      RelativeLayout loginWithVerificationCodeBtnRl = (RelativeLayout) rootView.findViewById(id);
      if (loginWithVerificationCodeBtnRl == null) {
        break missingId;
      }

      id = R.id.login_with_verification_code_rl;
      RelativeLayout loginWithVerificationCodeRl = (RelativeLayout) rootView.findViewById(id);
      if (loginWithVerificationCodeRl == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = (ImageView) rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.no_verification_code_tv;
      TextView noVerificationCodeTv = (TextView) rootView.findViewById(id);
      if (noVerificationCodeTv == null) {
        break missingId;
      }

      id = R.id.phone_et_underline_one;
      UniformLine phoneEtUnderlineOne = (UniformLine) rootView.findViewById(id);
      if (phoneEtUnderlineOne == null) {
        break missingId;
      }

      id = R.id.phone_number_one_et;
      EditText phoneNumberOneEt = (EditText) rootView.findViewById(id);
      if (phoneNumberOneEt == null) {
        break missingId;
      }

      id = R.id.phone_number_two_et;
      EditText phoneNumberTwoEt = (EditText) rootView.findViewById(id);
      if (phoneNumberTwoEt == null) {
        break missingId;
      }

      id = R.id.privacy_protocol_tv;
      TextView privacyProtocolTv = (TextView) rootView.findViewById(id);
      if (privacyProtocolTv == null) {
        break missingId;
      }

      id = R.id.protocol_iv;
      CheckBox protocolIv = (CheckBox) rootView.findViewById(id);
      if (protocolIv == null) {
        break missingId;
      }

      id = R.id.protocol_ll;
      LinearLayout protocolLl = (LinearLayout) rootView.findViewById(id);
      if (protocolLl == null) {
        break missingId;
      }

      id = R.id.user_protocol_tv;
      TextView userProtocolTv = (TextView) rootView.findViewById(id);
      if (userProtocolTv == null) {
        break missingId;
      }

      id = R.id.verification_code_et;
      EditText verificationCodeEt = (EditText) rootView.findViewById(id);
      if (verificationCodeEt == null) {
        break missingId;
      }

      id = R.id.verification_code_rl;
      RelativeLayout verificationCodeRl = (RelativeLayout) rootView.findViewById(id);
      if (verificationCodeRl == null) {
        break missingId;
      }

      id = R.id.view_fill;
      // No cast is needed because the field is a plain View, so only absence can fail this step.
      View viewFill = rootView.findViewById(id);
      if (viewFill == null) {
        break missingId;
      }

      // This is the last check. If wx_login_ll is the only view missing, the thrown message ends
      // in id/wx_login_ll.
      id = R.id.wx_login_ll;
      LinearLayout wxLoginLl = (LinearLayout) rootView.findViewById(id);
      if (wxLoginLl == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null, as the
      // @NonNull fields require. rootView and activityLoginRl are passed as the same object.
      return new ActivityLoginBinding((RelativeLayout) rootView, activityLoginRl, backImageIv,
          backLl, backTextTv, codeEtUnderline, forgetPwdTv, getVerificationCodeTv,
          loginPhoneEtUnderline, loginPwdEt, loginPwdEtUnderline, loginPwdRl, loginPwdVisibleIv,
          loginWithCodeCircleLoadingBar, loginWithCodeHookIv, loginWithPwdBtn, loginWithPwdBtnRl,
          loginWithPwdCircleLoadingBar, loginWithPwdHookIv, loginWithPwdRl, loginWithPwdTv,
          loginWithVerificationCodeBtn, loginWithVerificationCodeBtnRl, loginWithVerificationCodeRl,
          logoIv, noVerificationCodeTv, phoneEtUnderlineOne, phoneNumberOneEt, phoneNumberTwoEt,
          privacyProtocolTv, protocolIv, protocolLl, userProtocolTv, verificationCodeEt,
          verificationCodeRl, viewFill, wxLoginLl);
    }
    // The message ends with the full resource name, e.g. "Missing required view with ID:
    // com.belrero.carclub:id/back_ll". It is thrown as NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
