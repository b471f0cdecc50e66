/*
 * Binds the four views of VerifyIdentityByPwdActivity by resource id and releases them again. The
 * one-argument constructor uses the window's decor view as the search root, so the layout must
 * already be inflated. The two-argument constructor resolves each id with findRequiredViewAsType,
 * which requires the view to exist with the field's type. unbind drops the target reference and
 * nulls each field, and a repeated call throws IllegalStateException.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.passguard.PassGuardEdit;

import com.belrero.carclub.R;
import com.belrero.carclub.businessloan.widget.PasswordView;

public class VerifyIdentityByPwdActivity_ViewBinding implements Unbinder {
  private VerifyIdentityByPwdActivity target;

  public VerifyIdentityByPwdActivity_ViewBinding(VerifyIdentityByPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyIdentityByPwdActivity_ViewBinding(VerifyIdentityByPwdActivity target, View source) {
    this.target = target;

    target.tabActionBarLeftLL = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionBarLeftLL'", LinearLayout.class);
    target.tabActionBarTitleTV = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'tabActionBarTitleTV'", TextView.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", PasswordView.class);
    target.passGuardEdit = Utils.findRequiredViewAsType(source, R.id.pass_guard_edit, "field 'passGuardEdit'", PassGuardEdit.class);
  }

  @Override
  public void unbind() {
    VerifyIdentityByPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.tabActionBarLeftLL = null;
    target.tabActionBarTitleTV = null;
    target.passwordView = null;
    target.passGuardEdit = null;
  }
}
