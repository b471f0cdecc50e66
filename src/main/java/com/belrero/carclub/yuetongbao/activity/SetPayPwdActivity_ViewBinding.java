/*
 * Binds the views of SetPayPwdActivity by resource id and releases them again. The one-argument
 * constructor searches the window's decor view. The two-argument constructor looks up each of the
 * seven fields in the given view with findRequiredViewAsType, which requires the view to exist and
 * to match the field's type. unbind clears the target reference first and then nulls every bound
 * field.
 */
package com.belrero.carclub.yuetongbao.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.passguard.PassGuardEdit;

import com.belrero.carclub.R;
import com.belrero.carclub.businessloan.widget.PasswordView;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Uses the whole window as the search root, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
    this.target = target;

    target.tabActionBarLeftLL = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_left, "field 'tabActionBarLeftLL'", LinearLayout.class);
    target.tabActionBarTitleTV = Utils.findRequiredViewAsType(source, R.id.tab_actiobar_title, "field 'tabActionBarTitleTV'", TextView.class);
    target.firstPassGuardEdit = Utils.findRequiredViewAsType(source, R.id.pass_guard_edit_1, "field 'firstPassGuardEdit'", PassGuardEdit.class);
    target.secondPassGuardEdit = Utils.findRequiredViewAsType(source, R.id.pass_guard_edit_2, "field 'secondPassGuardEdit'", PassGuardEdit.class);
    target.firstPasswordView = Utils.findRequiredViewAsType(source, R.id.password_view_1, "field 'firstPasswordView'", PasswordView.class);
    target.secondPasswordView = Utils.findRequiredViewAsType(source, R.id.password_view_2, "field 'secondPasswordView'", PasswordView.class);
    target.setPwdBtn = Utils.findRequiredViewAsType(source, R.id.set_pwd_btn, "field 'setPwdBtn'", Button.class);
  }

  @Override
  public void unbind() {
    SetPayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means that a second unbind hits the null check above and
    // throws.
    this.target = null;

    target.tabActionBarLeftLL = null;
    target.tabActionBarTitleTV = null;
    target.firstPassGuardEdit = null;
    target.secondPassGuardEdit = null;
    target.firstPasswordView = null;
    target.secondPasswordView = null;
    target.setPwdBtn = null;
  }
}
