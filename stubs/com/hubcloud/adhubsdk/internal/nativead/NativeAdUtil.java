/* Stand-in for the AdHub ads SDK (not served by any registry): no ad ever fills. */
package com.hubcloud.adhubsdk.internal.nativead;

import android.view.View;

import com.hubcloud.adhubsdk.NativeAdResponse;

public class NativeAdUtil {
    /**
     * Nothing is tracked, since no ad is ever shown.
     */
    public static void registerTracking(NativeAdResponse response, View view, NativeAdEventListener listener) {
    }
}
