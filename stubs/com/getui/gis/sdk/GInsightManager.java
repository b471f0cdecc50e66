/* Stand-in for the Getui GInsight SDK (not served by any registry): never hands out a giuid. */
package com.getui.gis.sdk;

import android.content.Context;

import com.getui.gis.sdk.listener.IGInsightEventListener;

public class GInsightManager {
    private static final GInsightManager INSTANCE = new GInsightManager();

    private GInsightManager() {
    }

    public static GInsightManager getInstance() {
        return INSTANCE;
    }

    /**
     * The listener is never called: no id is ever obtained.
     */
    public void init(Context context, IGInsightEventListener listener) {
    }
}
