/*
 * Binds the reset-password screen's views into fields of a ResetPwdActivity and sends taps on four
 * of them to the activity's handler methods through ButterKnife's DebouncingOnClickListener. The
 * constructor looks up each view by id under a root view and fails if a required view is missing
 * or has the wrong type. It keeps the four clickable views in its own fields. unbind undoes this
 * by nulling every bound field on the target and detaching the listeners, and it may run only once
 * per binder.
 */
package com.belrero.carclub.login.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrero.carclub.R;
import com.belrero.carclub.login.widget.UniformLine;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private ResetPwdActivity target;

  /**
   * Kept only so unbind can detach the click listener from the verification-code view; the other
   * three view fields serve the same purpose for their views.
   */
  private View view2131296731;

  private View view2131297325;

  private View view2131297119;

  private View view2131296687;

  public ResetPwdActivity_ViewBinding(ResetPwdActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // window; the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ResetPwdActivity_ViewBinding(final ResetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.activityResetPwdLL = Utils.findRequiredViewAsType(source, R.id.activity_reset_pwd_ll, "field 'activityResetPwdLL'", LinearLayout.class);
    target.pageTitleTV = Utils.findRequiredViewAsType(source, R.id.page_title_tv, "field 'pageTitleTV'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the handler method so the error points at them.
    view = Utils.findRequiredView(source, R.id.forget_pwd_verification_code, "field 'forget_pwd_verification_code' and method 'idcodeClick'");
    target.forget_pwd_verification_code = Utils.castView(view, R.id.forget_pwd_verification_code, "field 'forget_pwd_verification_code'", TextView.class);
    view2131296731 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread, guarding against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.idcodeClick(p0);
      }
    });
    target.forget_pwd_phonenum = Utils.findRequiredViewAsType(source, R.id.forget_pwd_phonenum, "field 'forget_pwd_phonenum'", EditText.class);
    target.phoneETUnderline = Utils.findRequiredViewAsType(source, R.id.phone_et_underline, "field 'phoneETUnderline'", UniformLine.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_btn, "field 'forget_pwd_btn' and method 'resBtnResClick'");
    target.forget_pwd_btn = Utils.castView(view, R.id.forget_pwd_btn, "field 'forget_pwd_btn'", TextView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resBtnResClick(p0);
      }
    });
    target.forget_pwd_input = Utils.findRequiredViewAsType(source, R.id.forget_pwd_input, "field 'forget_pwd_input'", EditText.class);
    target.codeETUnderline = Utils.findRequiredViewAsType(source, R.id.code_et_underline, "field 'codeETUnderline'", UniformLine.class);
    target.forget_pwd_newpassword = Utils.findRequiredViewAsType(source, R.id.forget_pwd_newpassword, "field 'forget_pwd_newpassword'", EditText.class);
    target.pwdETUnderline = Utils.findRequiredViewAsType(source, R.id.pwd_et_underline, "field 'pwdETUnderline'", UniformLine.class);
    view = Utils.findRequiredView(source, R.id.forget_pwd_isvisual, "field 'forget_pwd_isvisual' and method 'isVisualPwd'");
    target.forget_pwd_isvisual = Utils.castView(view, R.id.forget_pwd_isvisual, "field 'forget_pwd_isvisual'", ImageView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isVisualPwd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_app_speech_verification, "field 'forget_app_speech_verification' and method 'yuYinClick'");
    target.forget_app_speech_verification = Utils.castView(view, R.id.forget_app_speech_verification, "field 'forget_app_speech_verification'", TextView.class);
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yuYinClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPwdActivity target = this.target;
    // Throws instead of returning quietly, so calling unbind twice shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so that any later unbind call trips the guard above.
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object itself is
    // kept longer.
    target.activityResetPwdLL = null;
    target.pageTitleTV = null;
    target.forget_pwd_verification_code = null;
    target.forget_pwd_phonenum = null;
    target.phoneETUnderline = null;
    target.forget_pwd_btn = null;
    target.forget_pwd_input = null;
    target.codeETUnderline = null;
    target.forget_pwd_newpassword = null;
    target.pwdETUnderline = null;
    target.forget_pwd_isvisual = null;
    target.forget_app_speech_verification = null;

    // Removing each listener drops the anonymous listener, which had captured target at bind time.
    view2131296731.setOnClickListener(null);
    view2131296731 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
