/*
 * Binds the splash screen layout to fifteen typed fields under a ConstraintLayout root: an ad
 * container, images, a scroll view, a video player and its container, countdown views and a sound
 * check box. Callers inflate through either overload or pass an existing tree to bind. bind
 * searches the fifteen ids in a fixed order, builds the binding only if all are found, and
 * otherwise throws naming the first missing id. Fields are assigned once and never changed, so a
 * binding stays tied to the tree it was built from.
 */
package com.belrero.carclub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrero.carclub.R;
import com.belrero.carclub.splash.SplashVideo;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainerFl;

  @NonNull
  public final ImageView baseImg;

  @NonNull
  public final ImageView baseImgEtc;

  @NonNull
  public final ScrollView baseScrollView;

  @NonNull
  public final ImageView birthdayBgIv;

  @NonNull
  public final ImageView guideImgEtc;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View hotzone;

  @NonNull
  public final SplashVideo splashPlayer;

  @NonNull
  public final RelativeLayout splashPlayerMaster;

  @NonNull
  public final View splitLine;

  @NonNull
  public final TextView threePartyAdTips;

  @NonNull
  public final LinearLayout timeCountLl;

  @NonNull
  public final TextView timeCountLoadedAdTv;

  @NonNull
  public final TextView timeCountTv;

  @NonNull
  public final CheckBox videoSoundCheckBox;

  /**
   * The constructor is private, so the only way to get an instance is through bind, which checks
   * every argument for null first.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainerFl, @NonNull ImageView baseImg, @NonNull ImageView baseImgEtc,
      @NonNull ScrollView baseScrollView, @NonNull ImageView birthdayBgIv,
      @NonNull ImageView guideImgEtc, @NonNull View hotzone, @NonNull SplashVideo splashPlayer,
      @NonNull RelativeLayout splashPlayerMaster, @NonNull View splitLine,
      @NonNull TextView threePartyAdTips, @NonNull LinearLayout timeCountLl,
      @NonNull TextView timeCountLoadedAdTv, @NonNull TextView timeCountTv,
      @NonNull CheckBox videoSoundCheckBox) {
    this.rootView = rootView;
    this.adContainerFl = adContainerFl;
    this.baseImg = baseImg;
    this.baseImgEtc = baseImgEtc;
    this.baseScrollView = baseScrollView;
    this.birthdayBgIv = birthdayBgIv;
    this.guideImgEtc = guideImgEtc;
    this.hotzone = hotzone;
    this.splashPlayer = splashPlayer;
    this.splashPlayerMaster = splashPlayerMaster;
    this.splitLine = splitLine;
    this.threePartyAdTips = threePartyAdTips;
    this.timeCountLl = timeCountLl;
    this.timeCountLoadedAdTv = timeCountLoadedAdTv;
    this.timeCountTv = timeCountTv;
    this.videoSoundCheckBox = videoSoundCheckBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached root: null parent, nothing attached, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only supplies layout params, and addView below
    // performs the single attach when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block's only normal exit is the return at its end; each break skips to the
    // exception.
    missingId: {
      id = R.id.ad_container_fl;
      // findViewById is generic, so each assignment casts to the local variable's type. A view of
      // another class at this id throws ClassCastException rather than breaking out to the
      // missing-view message.
      FrameLayout adContainerFl = rootView.findViewById(id);
      if (adContainerFl == null) {
        break missingId;
      }

      id = R.id.base_img;
      ImageView baseImg = rootView.findViewById(id);
      if (baseImg == null) {
        break missingId;
      }

      id = R.id.base_img_etc;
      ImageView baseImgEtc = rootView.findViewById(id);
      if (baseImgEtc == null) {
        break missingId;
      }

      id = R.id.base_scrollView;
      ScrollView baseScrollView = rootView.findViewById(id);
      if (baseScrollView == null) {
        break missingId;
      }

      id = R.id.birthday_bg_iv;
      ImageView birthdayBgIv = rootView.findViewById(id);
      if (birthdayBgIv == null) {
        break missingId;
      }

      id = R.id.guide_img_etc;
      ImageView guideImgEtc = rootView.findViewById(id);
      if (guideImgEtc == null) {
        break missingId;
      }

      id = R.id.hotzone;
      View hotzone = rootView.findViewById(id);
      if (hotzone == null) {
        break missingId;
      }

      id = R.id.splash_player;
      SplashVideo splashPlayer = rootView.findViewById(id);
      if (splashPlayer == null) {
        break missingId;
      }

      id = R.id.splash_player_master;
      RelativeLayout splashPlayerMaster = rootView.findViewById(id);
      if (splashPlayerMaster == null) {
        break missingId;
      }

      id = R.id.split_line;
      View splitLine = rootView.findViewById(id);
      if (splitLine == null) {
        break missingId;
      }

      id = R.id.three_party_Ad_tips;
      TextView threePartyAdTips = rootView.findViewById(id);
      if (threePartyAdTips == null) {
        break missingId;
      }

      id = R.id.time_count_ll;
      LinearLayout timeCountLl = rootView.findViewById(id);
      if (timeCountLl == null) {
        break missingId;
      }

      id = R.id.time_count_loaded_ad_tv;
      TextView timeCountLoadedAdTv = rootView.findViewById(id);
      if (timeCountLoadedAdTv == null) {
        break missingId;
      }

      id = R.id.time_count_tv;
      TextView timeCountTv = rootView.findViewById(id);
      if (timeCountTv == null) {
        break missingId;
      }

      id = R.id.video_sound_checkBox;
      CheckBox videoSoundCheckBox = rootView.findViewById(id);
      if (videoSoundCheckBox == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; if the layout's root changes type, this throws
      // ClassCastException.
      return new ActivitySplashBinding((ConstraintLayout) rootView, adContainerFl, baseImg,
          baseImgEtc, baseScrollView, birthdayBgIv, guideImgEtc, hotzone, splashPlayer,
          splashPlayerMaster, splitLine, threePartyAdTips, timeCountLl, timeCountLoadedAdTv,
          timeCountTv, videoSoundCheckBox);
    }
    // Only the first gap is reported. If both split_line and time_count_tv are absent, lookups
    // stop at split_line, so id holds R.id.split_line and the message ends with its resource name;
    // time_count_tv is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
