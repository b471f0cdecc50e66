package com.obvenix.cbxlib.ad;

/**
 * Result of NativeAdSecond.obtain: the ad's content, or why there is none.
 */
public interface NativeAdListener {
    void onAdcomplete(NativeInfo nativeInfo);

    void onAdFail(String msg);
}
