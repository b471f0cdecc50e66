/*
 * Implements the ISCAdSdk entry points. It toggles logging, sets up the shared application context
 * and location tracking, and sends each ad format straight to its own loader class. init stores
 * the Application in ContextUtil, then initializes and starts SystemLocationUtil, and runs
 * ProcessInitializer last and only when FeatureSwitch.isEnabled() is true. Every load method
 * passes its arguments through unchanged, and newContentAd builds a fresh wrapper on each call.
 */
package com.elrevia.mobads.plugin.sdkimpl;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.elrevia.mobads.plugin.crash.CrashReporter;
import com.elrevia.mobads.plugin.pi.util.ContextUtil;
import com.elrevia.mobads.plugin.pi.util.Logg;
import com.elrevia.mobads.plugin.pi.util.SystemLocationUtil;
import com.elrevia.mobads.plugin.sdkimpl.ad.BannerAdLoader;
import com.elrevia.mobads.plugin.sdkimpl.ad.ContentAdWrapper;
import com.elrevia.mobads.plugin.sdkimpl.ad.InterstitialAdLoader;
import com.elrevia.mobads.plugin.sdkimpl.ad.NativeExpressAdLoader;
import com.elrevia.mobads.plugin.sdkimpl.ad.RewardVideoAdLoader;
import com.elrevia.mobads.plugin.sdkimpl.ad.SplashAdLoader;
import com.elrevia.mobads.stub.ISCAdSdk;
import com.elrevia.mobads.stub.callback.ContentAdCallback;
import com.elrevia.mobads.stub.callback.NativeAdCallback;
import com.elrevia.mobads.stub.callback.UniversalCallback;

public class SCAdSdkImpl implements ISCAdSdk {

    /**
     * Holder idiom: the JVM creates and prefixes the logger when this class is first accessed.
     * That gives one Logg instance, which is shared with CustomBaiduNativeItemView and toggled by
     * setLogEnable.
     */
    public static class LoggerHolder {
        private static final Logg logger;

        static {
            logger = new Logg();
            LoggerHolder.logger.setLogPrefix("ad-sdkplugin-");
        }

        public static Logg getLogger() {
            return logger;
        }
    }

    @Override
    public void setLogEnable(boolean logStatus) {
        // Changes the shared holder logger, so it affects every caller of getLogger, not just this
        // instance.
        LoggerHolder.getLogger().setOpenLog(logStatus);
    }

    @Override
    public void init(@NonNull Application application) {
        // All steps share one try block, so a throw in an earlier step skips every later one,
        // including the feature-switch initialization.
        try {
            ContextUtil.setContext(application);
            ContextUtil.setApplication(application);
            SystemLocationUtil.init(application);
            SystemLocationUtil.start();

            if (FeatureSwitch.isEnabled()) {
                ProcessInitializer.init(application);
            }
        } catch (Throwable e) {
            // Catching Throwable means Errors are reported too, and init itself never throws. The
            // caller gets no sign that setup stopped partway.
            CrashReporter.report(e);
        }
    }

    @Override
    public void loadRewardVideoAd(String positionId, int rewardCount, Activity activity, UniversalCallback callback) {
        RewardVideoAdLoader.load(positionId, rewardCount, activity, callback);
    }

    @Override
    public void loadBannerAd(String positionId, ViewGroup container, Activity activity, UniversalCallback callback) {
        BannerAdLoader.load(positionId, container, activity, callback);
    }


    @Override
    public void loadInterstitialAd(String positionId, Activity activity, UniversalCallback callback) {
        InterstitialAdLoader.load(positionId, activity, callback);
    }

    @Override
    public void loadSplashAd(String positionId, ViewGroup container, View skipView, Activity activity, UniversalCallback callback) {
        SplashAdLoader.load(positionId, container, skipView, activity, callback);
    }


    @Override
    public void loadNativeExpressAd(String positionId, Activity activity, int adCount, NativeAdCallback callback) {
        NativeExpressAdLoader.load(positionId, activity, adCount, callback);
    }

    @Override
    public ContentAdWrapper newContentAd(String positionId, Activity activity, ContentAdCallback callback) {
        // Nothing here caches or tracks the wrapper, so two calls with the same positionId give
        // two independent objects.
        return new ContentAdWrapper(positionId, activity, callback);
    }

}
