/*
 * Holds typed references to the views of a phone-number binding layout rooted at a RelativeLayout,
 * including two text inputs, two custom UniformLine views, a CheckBox and a
 * RoundedCornerImageView. inflate creates the tree from the layout resource and delegates to bind.
 * bind resolves sixteen children by ID in a fixed sequence, leaves at the first null, and calls
 * the private constructor only when all are present. The seventeenth field, homeViewFragment, is
 * the root itself, so the binding exposes the same RelativeLayout under two names.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;
import com.belrero.carclub.login.widget.UniformLine;

/**
 * 绑定手机号activity
 */
public final class ActivityBindPhoneNumberBinding implements ViewBinding {
  /**
   * Root view, the same object as homeViewFragment; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 绑定button
   */
  @NonNull
  public final TextView bindBtn;

  /**
   * 验证码输入框下面线
   */
  @NonNull
  public final UniformLine codeEtUnderline;

  /**
   * 获取验证码
   */
  @NonNull
  public final TextView getVerifyCodeTv;

  /**
   * Not looked up by ID: bind assigns the root view here, so this refers to the same instance as
   * rootView.
   */
  @NonNull
  public final RelativeLayout homeViewFragment;

  /**
   * 手机号码输入框
   */
  @NonNull
  public final EditText phoneEt;

  /**
   * 手机号输入框下面线
   */
  @NonNull
  public final UniformLine phoneEtUnderline;

  @NonNull
  public final TextView privacyProtocolTv;

  /**
   * checkbox
   */
  @NonNull
  public final CheckBox protocolIv;

  @NonNull
  public final TextView speechVerifyCodeTv;

  /**
   * splitLine1 and splitLine2 are typed only as View, so bind accepts any view class under those
   * IDs.
   */
  @NonNull
  public final View splitLine1;

  @NonNull
  public final View splitLine2;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView userProtocolTv;

  /**
   * 验证码布局
   */
  @NonNull
  public final RelativeLayout verificationCodeRl;

  /**
   * 验证码输入框
   */
  @NonNull
  public final EditText verifyCodeEt;

  /**
   * 微信头像
   */
  @NonNull
  public final RoundedCornerImageView wxAvatarIv;

  /**
   * 微信名字
   */
  @NonNull
  public final TextView wxNameTv;

  /**
   * Parameter order matches the field order and the order in which bind resolves the views; the
   * constructor performs no checks of its own.
   */
  private ActivityBindPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bindBtn, @NonNull UniformLine codeEtUnderline,
      @NonNull TextView getVerifyCodeTv, @NonNull RelativeLayout homeViewFragment,
      @NonNull EditText phoneEt, @NonNull UniformLine phoneEtUnderline,
      @NonNull TextView privacyProtocolTv, @NonNull CheckBox protocolIv,
      @NonNull TextView speechVerifyCodeTv, @NonNull View splitLine1, @NonNull View splitLine2,
      @NonNull TextView tipTv, @NonNull TextView userProtocolTv,
      @NonNull RelativeLayout verificationCodeRl, @NonNull EditText verifyCodeEt,
      @NonNull RoundedCornerImageView wxAvatarIv, @NonNull TextView wxNameTv) {
    this.rootView = rootView;
    this.bindBtn = bindBtn;
    this.codeEtUnderline = codeEtUnderline;
    this.getVerifyCodeTv = getVerifyCodeTv;
    this.homeViewFragment = homeViewFragment;
    this.phoneEt = phoneEt;
    this.phoneEtUnderline = phoneEtUnderline;
    this.privacyProtocolTv = privacyProtocolTv;
    this.protocolIv = protocolIv;
    this.speechVerifyCodeTv = speechVerifyCodeTv;
    this.splitLine1 = splitLine1;
    this.splitLine2 = splitLine2;
    this.tipTv = tipTv;
    this.userProtocolTv = userProtocolTv;
    this.verificationCodeRl = verificationCodeRl;
    this.verifyCodeEt = verifyCodeEt;
    this.wxAvatarIv = wxAvatarIv;
    this.wxNameTv = wxNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument the inflater returns the layout root itself; passing the
    // parent still lets it build matching layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.activity_bind_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneNumberBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // Each failed lookup jumps past the return with id still holding the ID just searched; for
    // instance, if phone_et is missing, the three views before it were found and the message names
    // phone_et.
    missingId: {
      id = R.id.bind_btn;
      TextView bindBtn = rootView.findViewById(id);
      if (bindBtn == null) {
        break missingId;
      }

      id = R.id.code_et_underline;
      // The result is assigned as UniformLine, so a view of another class under this ID fails with
      // ClassCastException, not the missing-view error.
      UniformLine codeEtUnderline = rootView.findViewById(id);
      if (codeEtUnderline == null) {
        break missingId;
      }

      id = R.id.get_verify_code_tv;
      TextView getVerifyCodeTv = rootView.findViewById(id);
      if (getVerifyCodeTv == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check; this cast runs after the first three
      // lookups, so a root that is not a RelativeLayout throws ClassCastException only once those
      // three views were found.
      RelativeLayout homeViewFragment = (RelativeLayout) rootView;

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_et_underline;
      UniformLine phoneEtUnderline = rootView.findViewById(id);
      if (phoneEtUnderline == null) {
        break missingId;
      }

      id = R.id.privacy_protocol_tv;
      TextView privacyProtocolTv = rootView.findViewById(id);
      if (privacyProtocolTv == null) {
        break missingId;
      }

      id = R.id.protocol_iv;
      CheckBox protocolIv = rootView.findViewById(id);
      if (protocolIv == null) {
        break missingId;
      }

      id = R.id.speech_verify_code_tv;
      TextView speechVerifyCodeTv = rootView.findViewById(id);
      if (speechVerifyCodeTv == null) {
        break missingId;
      }

      id = R.id.split_line_1;
      View splitLine1 = rootView.findViewById(id);
      if (splitLine1 == null) {
        break missingId;
      }

      id = R.id.split_line_2;
      View splitLine2 = rootView.findViewById(id);
      if (splitLine2 == null) {
        break missingId;
      }

      id = R.id.tip_tv;
      TextView tipTv = rootView.findViewById(id);
      if (tipTv == null) {
        break missingId;
      }

      id = R.id.user_protocol_tv;
      TextView userProtocolTv = rootView.findViewById(id);
      if (userProtocolTv == null) {
        break missingId;
      }

      id = R.id.verification_code_rl;
      RelativeLayout verificationCodeRl = rootView.findViewById(id);
      if (verificationCodeRl == null) {
        break missingId;
      }

      id = R.id.verify_code_et;
      EditText verifyCodeEt = rootView.findViewById(id);
      if (verifyCodeEt == null) {
        break missingId;
      }

      id = R.id.wx_avatar_iv;
      RoundedCornerImageView wxAvatarIv = rootView.findViewById(id);
      if (wxAvatarIv == null) {
        break missingId;
      }

      id = R.id.wx_name_tv;
      TextView wxNameTv = rootView.findViewById(id);
      if (wxNameTv == null) {
        break missingId;
      }

      // This second cast of rootView repeats the one made for homeViewFragment, so both fields
      // hold the same instance.
      return new ActivityBindPhoneNumberBinding((RelativeLayout) rootView, bindBtn, codeEtUnderline,
          getVerifyCodeTv, homeViewFragment, phoneEt, phoneEtUnderline, privacyProtocolTv,
          protocolIv, speechVerifyCodeTv, splitLine1, splitLine2, tipTv, userProtocolTv,
          verificationCodeRl, verifyCodeEt, wxAvatarIv, wxNameTv);
    }
    // getResourceName turns the integer ID into its package-qualified name for the message; it
    // runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
