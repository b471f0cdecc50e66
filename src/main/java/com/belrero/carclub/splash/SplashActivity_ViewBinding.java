/*
 * Binds the SplashActivity view fields to views found by id in a root view, and clears them again
 * in unbind. It implements the Butter Knife Unbinder contract. The one-argument constructor uses
 * the window's decor view as the root, so the activity's content view must already be set. A
 * missing view or a view of the wrong type makes the Butter Knife lookup throw and stops the
 * binding. unbind may run only once per binding.
 */
package com.belrero.carclub.splash;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrero.carclub.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target) {
    // The decor view covers the whole window, so every id below is searched in everything the
    // activity has inflated.
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is missing or the view
    // is not an ImageView.
    target.mSplashImgIV = Utils.findRequiredViewAsType(source, R.id.guide_img_etc, "field 'mSplashImgIV'", ImageView.class);
    target.mBaseImgIVEtc = Utils.findRequiredViewAsType(source, R.id.base_img_etc, "field 'mBaseImgIVEtc'", ImageView.class);
    target.mBirthdayBgIV = Utils.findRequiredViewAsType(source, R.id.birthday_bg_iv, "field 'mBirthdayBgIV'", ImageView.class);
    target.mBaseScrollView = Utils.findRequiredViewAsType(source, R.id.base_scrollView, "field 'mBaseScrollView'", ScrollView.class);
    target.mBaseImgIV = Utils.findRequiredViewAsType(source, R.id.base_img, "field 'mBaseImgIV'", ImageView.class);
    // findRequiredView returns a plain View with no type check, used for the two fields bound as
    // generic views.
    target.mHotZone = Utils.findRequiredView(source, R.id.hotzone, "field 'mHotZone'");
    // The splash_player view must be a SplashVideo instance, or the lookup fails.
    target.m_videoRel = Utils.findRequiredViewAsType(source, R.id.splash_player, "field 'm_videoRel'", SplashVideo.class);
    target.threePartyAdTips = Utils.findRequiredViewAsType(source, R.id.three_party_Ad_tips, "field 'threePartyAdTips'", TextView.class);
    target.timeCountLL = Utils.findRequiredViewAsType(source, R.id.time_count_ll, "field 'timeCountLL'", LinearLayout.class);
    target.timeCountLoadedAdTV = Utils.findRequiredViewAsType(source, R.id.time_count_loaded_ad_tv, "field 'timeCountLoadedAdTV'", TextView.class);
    target.splitLine = Utils.findRequiredView(source, R.id.split_line, "field 'splitLine'");
    target.timeCountTV = Utils.findRequiredViewAsType(source, R.id.time_count_tv, "field 'timeCountTV'", TextView.class);
    target.adContainerFl = Utils.findRequiredViewAsType(source, R.id.ad_container_fl, "field 'adContainerFl'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // A second call finds target already null and throws, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even one unbind releases the
    // activity from this binding.
    this.target = null;

    target.mSplashImgIV = null;
    target.mBaseImgIVEtc = null;
    target.mBirthdayBgIV = null;
    target.mBaseScrollView = null;
    target.mBaseImgIV = null;
    target.mHotZone = null;
    target.m_videoRel = null;
    target.threePartyAdTips = null;
    target.timeCountLL = null;
    target.timeCountLoadedAdTV = null;
    target.splitLine = null;
    target.timeCountTV = null;
    target.adContainerFl = null;
  }
}
