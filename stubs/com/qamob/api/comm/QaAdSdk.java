/* Stand-in for the qamob ads SDK (not served by any registry): no ad ever fills. */
package com.qamob.api.comm;

import android.content.Context;

import com.qamob.api.core.QaAdManager;

public class QaAdSdk {
    private static final QaAdSdk INSTANCE = new QaAdSdk();
    private static final QaAdManager AD_MANAGER = new QaAdManager();

    private QaAdSdk() {
    }

    public static QaAdSdk instance() {
        return INSTANCE;
    }

    public static QaAdManager getAdManager() {
        return AD_MANAGER;
    }

    public void initWith(Context context, int mode) {
    }
}
