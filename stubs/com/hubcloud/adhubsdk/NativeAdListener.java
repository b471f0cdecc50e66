/* Stand-in for the AdHub ads SDK (not served by any registry): no ad ever fills. */
package com.hubcloud.adhubsdk;

public interface NativeAdListener {
    void onAdLoaded(NativeAdResponse response);

    void onAdFailed(int errorCode);
}
