package com.elrevia.mobads.plugin.sdkimpl.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.elrevia.mobads.plugin.sdkimpl.SCAdSdkImpl;
import com.elrevia.mobads.stub.callback.UniversalCallback;

/**
 * Loads a banner ad. No ad network serves this build, so no ad fills: the callback gets an error on
 * the main thread.
 */
public class BannerAdLoader {
    public static void load(String positionId, ViewGroup container, Activity activity, final UniversalCallback callback) {
        SCAdSdkImpl.LoggerHolder.getLogger().log("banner ad " + positionId + ": no ad");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError("no ad", "");
                }
            }
        });
    }
}
