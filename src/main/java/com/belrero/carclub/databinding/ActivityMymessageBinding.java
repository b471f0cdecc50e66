/*
 * Holds direct references to the views of the activity_mymessage layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated tree straight to bind. bind
 * finds every required view by id, stops at the first one that is absent and throws. Otherwise it
 * hands all references to the private constructor in one step. After that the instance only
 * exposes final fields and the root, so nothing in it changes once built.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.common.widget.RoundedCornerImageView;

/**
 * Instances exist only through bind, since the constructor is private. Every public field is final
 * and is non-null once bind returns, so callers need no null checks on them.
 */
public final class ActivityMymessageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. Its type is LinearLayout
   * because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView myappCacheNum;

  @NonNull
  public final RelativeLayout mymessageCacheClean;

  @NonNull
  public final TextView mymessageExit;

  /**
   * Declared as RoundedCornerImageView rather than ImageView, so the view under mymessage_image
   * must be of that class or a subclass, or its assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundedCornerImageView mymessageImage;

  @NonNull
  public final TextView mymessageNickname;

  @NonNull
  public final RelativeLayout mymessageNicknameRl;

  @NonNull
  public final TextView mymessagePhone;

  @NonNull
  public final RelativeLayout mymessageRespassword;

  @NonNull
  public final TextView mymessageTexttouxiang;

  @NonNull
  public final RelativeLayout mymessageTouxiang;

  @NonNull
  public final RelativeLayout mymessageVersion;

  @NonNull
  public final ImageView newVersionImg;

  @NonNull
  public final TextView nowVersion;

  @NonNull
  public final RelativeLayout privacyProtocolRl;

  @NonNull
  public final ImageView settingEtcchebaoQrCodeImg;

  @NonNull
  public final RelativeLayout settingFollowPublic;

  @NonNull
  public final TextView settingFollowPublicText;

  @NonNull
  public final RelativeLayout settingWechatBind;

  @NonNull
  public final TextView settingWechatBindText;

  /**
   * Typed as plain View, so any widget with the split_line_account id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View splitLineAccount;

  @NonNull
  public final View splitLineWechat;

  @NonNull
  public final RelativeLayout userProtocolRl;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no argument is checked
   * here. Many parameters share the TextView or RelativeLayout type, so a change to their order
   * that bind does not mirror would still compile but would put views into the wrong fields.
   */
  private ActivityMymessageBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llVersion, @NonNull LinearLayout llWx, @NonNull TextView myappCacheNum,
      @NonNull RelativeLayout mymessageCacheClean, @NonNull TextView mymessageExit,
      @NonNull RoundedCornerImageView mymessageImage, @NonNull TextView mymessageNickname,
      @NonNull RelativeLayout mymessageNicknameRl, @NonNull TextView mymessagePhone,
      @NonNull RelativeLayout mymessageRespassword, @NonNull TextView mymessageTexttouxiang,
      @NonNull RelativeLayout mymessageTouxiang, @NonNull RelativeLayout mymessageVersion,
      @NonNull ImageView newVersionImg, @NonNull TextView nowVersion,
      @NonNull RelativeLayout privacyProtocolRl, @NonNull ImageView settingEtcchebaoQrCodeImg,
      @NonNull RelativeLayout settingFollowPublic, @NonNull TextView settingFollowPublicText,
      @NonNull RelativeLayout settingWechatBind, @NonNull TextView settingWechatBindText,
      @NonNull View splitLineAccount, @NonNull View splitLineWechat,
      @NonNull RelativeLayout userProtocolRl) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.llVersion = llVersion;
    this.llWx = llWx;
    this.myappCacheNum = myappCacheNum;
    this.mymessageCacheClean = mymessageCacheClean;
    this.mymessageExit = mymessageExit;
    this.mymessageImage = mymessageImage;
    this.mymessageNickname = mymessageNickname;
    this.mymessageNicknameRl = mymessageNicknameRl;
    this.mymessagePhone = mymessagePhone;
    this.mymessageRespassword = mymessageRespassword;
    this.mymessageTexttouxiang = mymessageTexttouxiang;
    this.mymessageTouxiang = mymessageTouxiang;
    this.mymessageVersion = mymessageVersion;
    this.newVersionImg = newVersionImg;
    this.nowVersion = nowVersion;
    this.privacyProtocolRl = privacyProtocolRl;
    this.settingEtcchebaoQrCodeImg = settingEtcchebaoQrCodeImg;
    this.settingFollowPublic = settingFollowPublic;
    this.settingFollowPublicText = settingFollowPublicText;
    this.settingWechatBind = settingWechatBind;
    this.settingWechatBindText = settingWechatBindText;
    this.splitLineAccount = splitLineAccount;
    this.splitLineWechat = splitLineWechat;
    this.userProtocolRl = userProtocolRl;
  }

  /**
   * Returns the same view that was passed to bind, whether it came from inflate or from the
   * caller.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller decides where the returned root goes.
   */
  @NonNull
  public static ActivityMymessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMymessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root can get layout parameters that fit it.
    // Attaching is always left to the next step, so there is one addView path whether or not the
    // caller asked to attach.
    View root = inflater.inflate(R.layout.activity_mymessage, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, so if a lookup fails, the exception is thrown after the
      // root has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in alphabetical order of their ids and reports only the first absent one. For
   * example, if both ll_wx and now_version were absent, the exception names ll_wx, and only once
   * that is present would a later call name now_version. A view that is present under an id but of
   * a class other than the field's type fails with ClassCastException at its assignment instead of
   * this message.
   */
  @NonNull
  public static ActivityMymessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each break leaves the block with id still holding the id that failed, which is how the code
    // after the block knows what to report. The return at the end of the block is the only way out
    // on success.
    missingId: {
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_version;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.myapp_cache_num;
      TextView myappCacheNum = rootView.findViewById(id);
      if (myappCacheNum == null) {
        break missingId;
      }

      id = R.id.mymessage_cache_clean;
      RelativeLayout mymessageCacheClean = rootView.findViewById(id);
      if (mymessageCacheClean == null) {
        break missingId;
      }

      id = R.id.mymessage_exit;
      TextView mymessageExit = rootView.findViewById(id);
      if (mymessageExit == null) {
        break missingId;
      }

      id = R.id.mymessage_image;
      RoundedCornerImageView mymessageImage = rootView.findViewById(id);
      if (mymessageImage == null) {
        break missingId;
      }

      id = R.id.mymessage_nickname;
      TextView mymessageNickname = rootView.findViewById(id);
      if (mymessageNickname == null) {
        break missingId;
      }

      id = R.id.mymessage_nickname_rl;
      RelativeLayout mymessageNicknameRl = rootView.findViewById(id);
      if (mymessageNicknameRl == null) {
        break missingId;
      }

      id = R.id.mymessage_phone;
      TextView mymessagePhone = rootView.findViewById(id);
      if (mymessagePhone == null) {
        break missingId;
      }

      id = R.id.mymessage_respassword;
      RelativeLayout mymessageRespassword = rootView.findViewById(id);
      if (mymessageRespassword == null) {
        break missingId;
      }

      id = R.id.mymessage_texttouxiang;
      TextView mymessageTexttouxiang = rootView.findViewById(id);
      if (mymessageTexttouxiang == null) {
        break missingId;
      }

      id = R.id.mymessage_touxiang;
      RelativeLayout mymessageTouxiang = rootView.findViewById(id);
      if (mymessageTouxiang == null) {
        break missingId;
      }

      id = R.id.mymessage_version;
      RelativeLayout mymessageVersion = rootView.findViewById(id);
      if (mymessageVersion == null) {
        break missingId;
      }

      id = R.id.new_version_img;
      ImageView newVersionImg = rootView.findViewById(id);
      if (newVersionImg == null) {
        break missingId;
      }

      id = R.id.now_version;
      TextView nowVersion = rootView.findViewById(id);
      if (nowVersion == null) {
        break missingId;
      }

      id = R.id.privacy_protocol_rl;
      RelativeLayout privacyProtocolRl = rootView.findViewById(id);
      if (privacyProtocolRl == null) {
        break missingId;
      }

      id = R.id.setting_etcchebao_qr_code_img;
      ImageView settingEtcchebaoQrCodeImg = rootView.findViewById(id);
      if (settingEtcchebaoQrCodeImg == null) {
        break missingId;
      }

      id = R.id.setting_follow_public;
      RelativeLayout settingFollowPublic = rootView.findViewById(id);
      if (settingFollowPublic == null) {
        break missingId;
      }

      id = R.id.setting_follow_public_text;
      TextView settingFollowPublicText = rootView.findViewById(id);
      if (settingFollowPublicText == null) {
        break missingId;
      }

      id = R.id.setting_wechat_bind;
      RelativeLayout settingWechatBind = rootView.findViewById(id);
      if (settingWechatBind == null) {
        break missingId;
      }

      id = R.id.setting_wechat_bind_text;
      TextView settingWechatBindText = rootView.findViewById(id);
      if (settingWechatBindText == null) {
        break missingId;
      }

      id = R.id.split_line_account;
      View splitLineAccount = rootView.findViewById(id);
      if (splitLineAccount == null) {
        break missingId;
      }

      id = R.id.split_line_wechat;
      View splitLineWechat = rootView.findViewById(id);
      if (splitLineWechat == null) {
        break missingId;
      }

      id = R.id.user_protocol_rl;
      RelativeLayout userProtocolRl = rootView.findViewById(id);
      if (userProtocolRl == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityMymessageBinding((LinearLayout) rootView, llBottom, llVersion, llWx,
          myappCacheNum, mymessageCacheClean, mymessageExit, mymessageImage, mymessageNickname,
          mymessageNicknameRl, mymessagePhone, mymessageRespassword, mymessageTexttouxiang,
          mymessageTouxiang, mymessageVersion, newVersionImg, nowVersion, privacyProtocolRl,
          settingEtcchebaoQrCodeImg, settingFollowPublic, settingFollowPublicText,
          settingWechatBind, settingWechatBindText, splitLineAccount, splitLineWechat,
          userProtocolRl);
    }
    // Only reached through a break. getResourceName turns the numeric id into its full resource
    // name, so the message shows the id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
