/*
 * Binds a form layout with a LinearLayout root, two EditTexts and a TextView. inflate creates the
 * tree without attaching, adds it to the parent when asked, and hands the root to bind. bind
 * resolves the three children in order and either returns an instance or throws naming the first
 * missing ID.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;

public final class ActivityModifyWifiPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etModifyWifiPwd;

  @NonNull
  public final EditText etModifyWifiPwdAgain;

  @NonNull
  public final TextView sureBtn;

  private ActivityModifyWifiPwdBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etModifyWifiPwd, @NonNull EditText etModifyWifiPwdAgain,
      @NonNull TextView sureBtn) {
    this.rootView = rootView;
    this.etModifyWifiPwd = etModifyWifiPwd;
    this.etModifyWifiPwdAgain = etModifyWifiPwdAgain;
    this.sureBtn = sureBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyWifiPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyWifiPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs to search from
    // and cast; the parent only shapes layout parameters here.
    View root = inflater.inflate(R.layout.activity_modify_wifi_pwd, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyWifiPwdBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the shared throw after the block name the failed one; if
    // sure_btn is missing, both EditTexts resolve and the message carries the name of
    // R.id.sure_btn.
    missingId: {
      id = R.id.et_modify_wifi_pwd;
      EditText etModifyWifiPwd = (EditText) rootView.findViewById(id);
      if (etModifyWifiPwd == null) {
        break missingId;
      }

      id = R.id.et_modify_wifi_pwd_again;
      EditText etModifyWifiPwdAgain = (EditText) rootView.findViewById(id);
      if (etModifyWifiPwdAgain == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      TextView sureBtn = (TextView) rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      return new ActivityModifyWifiPwdBinding((LinearLayout) rootView, etModifyWifiPwd,
          etModifyWifiPwdAgain, sureBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
