/*
 * Binds the pay-password layout's views to typed fields: two secure-keyboard edit fields, two
 * password displays, the submit button, and an included action bar that gets its own nested
 * binding. Both inflate overloads end in bind. bind looks up the six ids in order, wraps the
 * included action bar, and throws naming the first id it cannot find.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.passguard.PassGuardEdit;

import com.belrero.carclub.R;
import com.belrero.carclub.businessloan.widget.PasswordView;

public final class ActivitySetPayPwdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 安全键盘 第一次输入
   */
  @NonNull
  public final PassGuardEdit passGuardEdit1;

  /**
   * 安全键盘 第二次输入
   */
  @NonNull
  public final PassGuardEdit passGuardEdit2;

  /**
   * 第一次输入
   */
  @NonNull
  public final PasswordView passwordView1;

  /**
   * 第二次输入
   */
  @NonNull
  public final PasswordView passwordView2;

  /**
   * 设置支付密码
   */
  @NonNull
  public final Button setPwdBtn;

  @NonNull
  public final TabActionbarBinding tabActionbarId;

  private ActivitySetPayPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull PassGuardEdit passGuardEdit1, @NonNull PassGuardEdit passGuardEdit2,
      @NonNull PasswordView passwordView1, @NonNull PasswordView passwordView2,
      @NonNull Button setPwdBtn, @NonNull TabActionbarBinding tabActionbarId) {
    this.rootView = rootView;
    this.passGuardEdit1 = passGuardEdit1;
    this.passGuardEdit2 = passGuardEdit2;
    this.passwordView1 = passwordView1;
    this.passwordView2 = passwordView2;
    this.setPwdBtn = setPwdBtn;
    this.tabActionbarId = tabActionbarId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and keeps no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPayPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps a single attach path,
    // while still letting the parent supply layout params.
    View root = inflater.inflate(R.layout.activity_set_pay_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPayPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Success returns from inside this block; any break falls through to the error path, so the
    // lines after the block run only for a missing view.
    missingId: {
      id = R.id.pass_guard_edit_1;
      PassGuardEdit passGuardEdit1 = rootView.findViewById(id);
      if (passGuardEdit1 == null) {
        break missingId;
      }

      id = R.id.pass_guard_edit_2;
      PassGuardEdit passGuardEdit2 = rootView.findViewById(id);
      if (passGuardEdit2 == null) {
        break missingId;
      }

      id = R.id.password_view_1;
      PasswordView passwordView1 = rootView.findViewById(id);
      if (passwordView1 == null) {
        break missingId;
      }

      id = R.id.password_view_2;
      PasswordView passwordView2 = rootView.findViewById(id);
      if (passwordView2 == null) {
        break missingId;
      }

      id = R.id.set_pwd_btn;
      Button setPwdBtn = rootView.findViewById(id);
      if (setPwdBtn == null) {
        break missingId;
      }

      id = R.id.tab_actionbar_id;
      // Fetched as a plain View and handed to TabActionbarBinding.bind, so callers reach the
      // action bar's children through tabActionbarId rather than through fields on this class.
      View tabActionbarId = rootView.findViewById(id);
      if (tabActionbarId == null) {
        break missingId;
      }
      TabActionbarBinding binding_tabActionbarId = TabActionbarBinding.bind(tabActionbarId);

      // The cast assumes the root is a RelativeLayout; any other root type fails here with
      // ClassCastException.
      return new ActivitySetPayPwdBinding((RelativeLayout) rootView, passGuardEdit1, passGuardEdit2,
          passwordView1, passwordView2, setPwdBtn, binding_tabActionbarId);
    }
    // Only the first missing id is named. For example, if password_view_2 is absent, the three
    // earlier lookups succeed, id holds R.id.password_view_2, and its resource name in
    // package:type/entry form is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
