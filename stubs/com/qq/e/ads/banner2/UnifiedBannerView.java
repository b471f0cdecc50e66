/* Stand-in for the Tencent ads SDK (GDT, not served by any registry): no ad ever fills. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

/**
 * An empty banner: every loadAD ends in onNoAD on the main thread.
 */
public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
    }

    public void destroy() {
    }

    public void loadAD() {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(-1, "no ad"));
            }
        });
    }
}
