/*
 * Holds typed references to the views of a verification-code screen rooted at a LinearLayout:
 * three TextViews, one EditText, and the root again as homeViewFragment. inflate builds the tree
 * from the layout and calls bind. bind finds four children by ID and breaks out at the first null
 * to throw with the missing ID's resource name; otherwise it passes everything to the private
 * constructor.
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

public final class ActivityBindUntiollPhoneVerifyBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same instance as homeViewFragment.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 重新获取验证码
   */
  @NonNull
  public final TextView getUnitollVerifyCode;

  /**
   * Set from the root view in bind rather than by an ID lookup, so it can never be the missing
   * view.
   */
  @NonNull
  public final LinearLayout homeViewFragment;

  /**
   * 确认
   */
  @NonNull
  public final TextView sureVerifyUnitollPhone;

  /**
   * 输入验证码
   */
  @NonNull
  public final EditText unitollInputVerifyCode;

  /**
   * 接收验证码手机号
   */
  @NonNull
  public final TextView unitollVerifyPhoneNumber;

  private ActivityBindUntiollPhoneVerifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView getUnitollVerifyCode, @NonNull LinearLayout homeViewFragment,
      @NonNull TextView sureVerifyUnitollPhone, @NonNull EditText unitollInputVerifyCode,
      @NonNull TextView unitollVerifyPhoneNumber) {
    this.rootView = rootView;
    this.getUnitollVerifyCode = getUnitollVerifyCode;
    this.homeViewFragment = homeViewFragment;
    this.sureVerifyUnitollPhone = sureVerifyUnitollPhone;
    this.unitollInputVerifyCode = unitollInputVerifyCode;
    this.unitollVerifyPhoneNumber = unitollVerifyPhoneNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindUntiollPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindUntiollPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; attaching separately
    // keeps bind's argument the root even when a parent is supplied.
    View root = inflater.inflate(R.layout.activity_bind_untioll_phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindUntiollPhoneVerifyBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // A null result breaks to the code after this block with id naming the lookup that failed; if
    // get_unitoll_verify_code is absent, the exception comes before the root is cast.
    missingId: {
      id = R.id.get_unitoll_verify_code;
      TextView getUnitollVerifyCode = rootView.findViewById(id);
      if (getUnitollVerifyCode == null) {
        break missingId;
      }

      // Cast with no null check because rootView is the argument itself; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout homeViewFragment = (LinearLayout) rootView;

      id = R.id.sure_verify_unitoll_phone;
      TextView sureVerifyUnitollPhone = rootView.findViewById(id);
      if (sureVerifyUnitollPhone == null) {
        break missingId;
      }

      id = R.id.unitoll_input_verify_code;
      EditText unitollInputVerifyCode = rootView.findViewById(id);
      if (unitollInputVerifyCode == null) {
        break missingId;
      }

      id = R.id.unitoll_verify_phone_number;
      TextView unitollVerifyPhoneNumber = rootView.findViewById(id);
      if (unitollVerifyPhoneNumber == null) {
        break missingId;
      }

      return new ActivityBindUntiollPhoneVerifyBinding((LinearLayout) rootView,
          getUnitollVerifyCode, homeViewFragment, sureVerifyUnitollPhone, unitollInputVerifyCode,
          unitollVerifyPhoneNumber);
    }
    // The resource name is resolved only on failure, using the resources of the view passed to
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
