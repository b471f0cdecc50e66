package com.elrevia.mobads.plugin.sdkimpl.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.elrevia.mobads.plugin.sdkimpl.SCAdSdkImpl;
import com.elrevia.mobads.stub.callback.NativeAdCallback;

/**
 * Loads native express ads. No ad network serves this build, so no ad fills: the callback gets an
 * error on the main thread.
 */
public class NativeExpressAdLoader {
    public static void load(String positionId, Activity activity, int adCount, final NativeAdCallback callback) {
        SCAdSdkImpl.LoggerHolder.getLogger().log("native express ad " + positionId + ": no ad");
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
