/* Stand-in for the AdHub ads SDK (not served by any registry): no ad ever fills. */
package com.hubcloud.adhubsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Every loadAd ends in onAdFailed on the main thread.
 */
public class NativeAd {
    private final NativeAdListener listener;

    public NativeAd(Context context, String adUnitId, NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed(-1);
            }
        });
    }
}
