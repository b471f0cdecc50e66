/*
 * Binds the login screen's views to fields of a LoginMainActivity, and releases them again.
 * Construction looks up each view by its resource id under one root view and assigns it to the
 * matching activity field. Unbinding nulls the same fields. The instance keeps the activity only
 * until unbind, so the two steps must run in that order, and each only once.
 */
package com.belrero.carclub.login.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.login.widget.CircleLoadingBar;
import com.belrero.carclub.login.widget.UniformLine;

/**
 * Implements the library's Unbinder interface, so the activity can hold this object and call
 * unbind when its views should be released.
 */
public class LoginMainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind also uses it as a flag: once it is null, the
   * bindings have already been cleared.
   */
  private LoginMainActivity target;

  /**
   * Searches the activity's whole window by passing its decor view as the root. The layout must
   * already be set, or the first lookup of a missing id fails.
   */
  public LoginMainActivity_ViewBinding(LoginMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root of every lookup. Fields are assigned in this order, and the first
   * failing lookup throws. For example, if back_ll is absent, activityLoginRL is already set, but
   * nothing from backLL onward is.
   */
  public LoginMainActivity_ViewBinding(LoginMainActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. It throws if
    // the view is absent or of another type. The quoted field description is used only in that
    // error message.
    target.activityLoginRL = Utils.findRequiredViewAsType(source, R.id.activity_login_rl, "field 'activityLoginRL'", RelativeLayout.class);
    target.backLL = Utils.findRequiredViewAsType(source, R.id.back_ll, "field 'backLL'", LinearLayout.class);
    target.backTextTV = Utils.findRequiredViewAsType(source, R.id.back_text_tv, "field 'backTextTV'", TextView.class);
    target.loginWithPwdRl = Utils.findRequiredViewAsType(source, R.id.login_with_pwd_rl, "field 'loginWithPwdRl'", RelativeLayout.class);
    target.phoneNumberTwoET = Utils.findRequiredViewAsType(source, R.id.phone_number_two_et, "field 'phoneNumberTwoET'", EditText.class);
    target.loginPhoneETUnderline = Utils.findRequiredViewAsType(source, R.id.login_phone_et_underline, "field 'loginPhoneETUnderline'", UniformLine.class);
    target.loginPwdRL = Utils.findRequiredViewAsType(source, R.id.login_pwd_rl, "field 'loginPwdRL'", RelativeLayout.class);
    target.loginPwdET = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdET'", EditText.class);
    target.loginPwdVisibleIV = Utils.findRequiredViewAsType(source, R.id.login_pwd_visible_iv, "field 'loginPwdVisibleIV'", ImageView.class);
    target.loginPwdETUnderline = Utils.findRequiredViewAsType(source, R.id.login_pwd_et_underline, "field 'loginPwdETUnderline'", UniformLine.class);
    target.forgetPwdTV = Utils.findRequiredViewAsType(source, R.id.forget_pwd_tv, "field 'forgetPwdTV'", TextView.class);
    target.loginWithPwdTv = Utils.findRequiredViewAsType(source, R.id.login_with_pwd_tv, "field 'loginWithPwdTv'", TextView.class);
    target.loginWithPwdBtn = Utils.findRequiredViewAsType(source, R.id.login_with_pwd_btn, "field 'loginWithPwdBtn'", TextView.class);
    target.wxLoginLL = Utils.findRequiredViewAsType(source, R.id.wx_login_ll, "field 'wxLoginLL'", LinearLayout.class);
    target.loginWithPwdBtnRL = Utils.findRequiredViewAsType(source, R.id.login_with_pwd_btn_rl, "field 'loginWithPwdBtnRL'", RelativeLayout.class);
    target.loginWithPwdLoadingBar = Utils.findRequiredViewAsType(source, R.id.login_with_pwd_circle_loading_bar, "field 'loginWithPwdLoadingBar'", CircleLoadingBar.class);
    target.loginWithPwdHookIV = Utils.findRequiredViewAsType(source, R.id.login_with_pwd_hook_iv, "field 'loginWithPwdHookIV'", ImageView.class);
    target.phoneNumberOneET = Utils.findRequiredViewAsType(source, R.id.phone_number_one_et, "field 'phoneNumberOneET'", EditText.class);
    target.phoneETUnderlineOne = Utils.findRequiredViewAsType(source, R.id.phone_et_underline_one, "field 'phoneETUnderlineOne'", UniformLine.class);
    target.verificationCodeET = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeET'", EditText.class);
    target.getVerificationCodeTV = Utils.findRequiredViewAsType(source, R.id.get_verification_code_tv, "field 'getVerificationCodeTV'", TextView.class);
    target.codeETUnderline = Utils.findRequiredViewAsType(source, R.id.code_et_underline, "field 'codeETUnderline'", UniformLine.class);
    target.noVerificationCodeTV = Utils.findRequiredViewAsType(source, R.id.no_verification_code_tv, "field 'noVerificationCodeTV'", TextView.class);
    target.loginWithCodeBtnRL = Utils.findRequiredViewAsType(source, R.id.login_with_verification_code_btn_rl, "field 'loginWithCodeBtnRL'", RelativeLayout.class);
    target.loginWithCodeBtn = Utils.findRequiredViewAsType(source, R.id.login_with_verification_code_btn, "field 'loginWithCodeBtn'", TextView.class);
    target.loginWithCodeLoadingBar = Utils.findRequiredViewAsType(source, R.id.login_with_code_circle_loading_bar, "field 'loginWithCodeLoadingBar'", CircleLoadingBar.class);
    target.loginWithCodeHookIV = Utils.findRequiredViewAsType(source, R.id.login_with_code_hook_iv, "field 'loginWithCodeHookIV'", ImageView.class);
    // Bound as a plain View, so no cast is made and any view type with this id is accepted.
    target.viewFill = Utils.findRequiredView(source, R.id.view_fill, "field 'viewFill'");
    // The activity receives this view typed as a CheckBox, so the layout element with this id must
    // be a CheckBox or a subclass of it.
    target.protocol_iv = Utils.findRequiredViewAsType(source, R.id.protocol_iv, "field 'protocol_iv'", CheckBox.class);
    target.privacyProtocolTV = Utils.findRequiredViewAsType(source, R.id.privacy_protocol_tv, "field 'privacyProtocolTV'", TextView.class);
    target.userProtocolTV = Utils.findRequiredViewAsType(source, R.id.user_protocol_tv, "field 'userProtocolTV'", TextView.class);
  }

  /**
   * Drops the activity's references to its views, so they are not kept alive after the activity is
   * done with them.
   */
  @Override
  public void unbind() {
    LoginMainActivity target = this.target;
    // A second call finds target already null and throws here, before touching any fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so this instance no longer holds the
    // activity, and any later unbind call is rejected at the check above.
    this.target = null;

    // Every field bound in the constructor is nulled here, including viewFill and the CheckBox.
    // After this, activity code that reads one of these fields gets null, not a stale view.
    target.activityLoginRL = null;
    target.backLL = null;
    target.backTextTV = null;
    target.loginWithPwdRl = null;
    target.phoneNumberTwoET = null;
    target.loginPhoneETUnderline = null;
    target.loginPwdRL = null;
    target.loginPwdET = null;
    target.loginPwdVisibleIV = null;
    target.loginPwdETUnderline = null;
    target.forgetPwdTV = null;
    target.loginWithPwdTv = null;
    target.loginWithPwdBtn = null;
    target.wxLoginLL = null;
    target.loginWithPwdBtnRL = null;
    target.loginWithPwdLoadingBar = null;
    target.loginWithPwdHookIV = null;
    target.phoneNumberOneET = null;
    target.phoneETUnderlineOne = null;
    target.verificationCodeET = null;
    target.getVerificationCodeTV = null;
    target.codeETUnderline = null;
    target.noVerificationCodeTV = null;
    target.loginWithCodeBtnRL = null;
    target.loginWithCodeBtn = null;
    target.loginWithCodeLoadingBar = null;
    target.loginWithCodeHookIV = null;
    target.viewFill = null;
    target.protocol_iv = null;
    target.privacyProtocolTV = null;
    target.userProtocolTV = null;
  }
}
