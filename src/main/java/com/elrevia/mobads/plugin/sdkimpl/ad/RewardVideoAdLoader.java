package com.elrevia.mobads.plugin.sdkimpl.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.elrevia.mobads.plugin.sdkimpl.SCAdSdkImpl;
import com.elrevia.mobads.stub.callback.UniversalCallback;

/**
 * Loads a reward video ad. No ad network serves this build, so no ad fills: the callback gets an error on
 * the main thread.
 */
public class RewardVideoAdLoader {
    public static void load(String positionId, int rewardCount, Activity activity, final UniversalCallback callback) {
        SCAdSdkImpl.LoggerHolder.getLogger().log("reward video ad " + positionId + ": no ad");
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
