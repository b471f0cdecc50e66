/*
 * Finds the nine views that IdentityAuthenticationActivity marks with @BindView and stores them in
 * its fields; unbind nulls them so the activity no longer holds the views.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class IdentityAuthenticationActivity_ViewBinding implements Unbinder {
  private IdentityAuthenticationActivity target;

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target) {
    // Searches from the window's decor view, so setContentView must already have run, as it does
    // in initView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityAuthenticationActivity_ViewBinding(IdentityAuthenticationActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view's type differs, so a
    // layout edit that drops or changes one of these ids fails at bind time, not on first use.
    target.tabActionBarLeftLL = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionBarLeftLL'", LinearLayout.class);
    target.tabActionBarTitleTV = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'tabActionBarTitleTV'", TextView.class);
    target.ownerTV = Utils.findRequiredViewAsType(source, R.id.owner_tv, "field 'ownerTV'", TextView.class);
    target.credentialsTypeTV = Utils.findRequiredViewAsType(source, R.id.credentials_type_tv, "field 'credentialsTypeTV'", TextView.class);
    target.credentialsNumberET = Utils.findRequiredViewAsType(source, R.id.credentials_number_et, "field 'credentialsNumberET'", EditText.class);
    target.phoneNumberTV = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTV'", TextView.class);
    target.verificationCodeET = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'verificationCodeET'", EditText.class);
    target.getVerificationCodeTV = Utils.findRequiredViewAsType(source, R.id.get_verification_code_tv, "field 'getVerificationCodeTV'", TextView.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", Button.class);
  }

  @Override
  public void unbind() {
    IdentityAuthenticationActivity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabActionBarLeftLL = null;
    target.tabActionBarTitleTV = null;
    target.ownerTV = null;
    target.credentialsTypeTV = null;
    target.credentialsNumberET = null;
    target.phoneNumberTV = null;
    target.verificationCodeET = null;
    target.getVerificationCodeTV = null;
    target.sureBtn = null;
  }
}
