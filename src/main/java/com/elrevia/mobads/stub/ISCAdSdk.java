/*
 * The host's contract with the ad plugin. init takes the Application, and setLogEnable switches
 * logging. Each load method takes a position id, the host's Activity and, for some formats, the
 * views to fill, and reports back through a callback. newContentAd instead returns the created ad
 * as a plain Object.
 */
package com.elrevia.mobads.stub;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import com.elrevia.mobads.stub.callback.ContentAdCallback;
import com.elrevia.mobads.stub.callback.NativeAdCallback;
import com.elrevia.mobads.stub.callback.UniversalCallback;

/**
 * What the host asks of the ad SDK plugin: set-up, logging and one load call per ad format.
 */
public interface ISCAdSdk {
    void setLogEnable(boolean logStatus);

    void init(Application application);

    void loadRewardVideoAd(String positionId, int rewardCount, Activity activity, UniversalCallback callback);

    void loadBannerAd(String positionId, ViewGroup container, Activity activity, UniversalCallback callback);

    void loadInterstitialAd(String positionId, Activity activity, UniversalCallback callback);

    void loadSplashAd(String positionId, ViewGroup container, View skipView, Activity activity, UniversalCallback callback);

    void loadNativeExpressAd(String positionId, Activity activity, int adCount, NativeAdCallback callback);

    Object newContentAd(String positionId, Activity activity, ContentAdCallback callback);
}
