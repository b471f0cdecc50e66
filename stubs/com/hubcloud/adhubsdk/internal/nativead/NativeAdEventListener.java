/* Stand-in for the AdHub ads SDK (not served by any registry): no ad ever fills. */
package com.hubcloud.adhubsdk.internal.nativead;

public interface NativeAdEventListener {
    void onAdWasClicked();

    void onAdWillLeaveApplication();
}
