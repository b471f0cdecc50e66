/*
 * ButterKnife binding for ModifyWiFiPwdActivity. The constructors look up the two password fields
 * and the confirm button by id in a root view and assign them to the activity's fields; unbind
 * sets them back to null.
 */
package com.belrero.carclub.DVR.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class ModifyWiFiPwdActivity_ViewBinding implements Unbinder {
  private ModifyWiFiPwdActivity target;

  public ModifyWiFiPwdActivity_ViewBinding(ModifyWiFiPwdActivity target) {
    // With no root given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyWiFiPwdActivity_ViewBinding(ModifyWiFiPwdActivity target, View source) {
    this.target = target;

    target.modifyWiFiPwdET = Utils.findRequiredViewAsType(source, R.id.et_modify_wifi_pwd, "field 'modifyWiFiPwdET'", EditText.class);
    target.modifyWiFiPwdAgainET = Utils.findRequiredViewAsType(source, R.id.et_modify_wifi_pwd_again, "field 'modifyWiFiPwdAgainET'", EditText.class);
    target.sureBtn = Utils.findRequiredViewAsType(source, R.id.sure_btn, "field 'sureBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    ModifyWiFiPwdActivity target = this.target;
    // target is nulled just below, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.modifyWiFiPwdET = null;
    target.modifyWiFiPwdAgainET = null;
    target.sureBtn = null;
  }
}
