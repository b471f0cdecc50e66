package com.elrevia.mobads.plugin.report;

import com.elrevia.mobads.stub.callback.NativeAdItemCallback;

/**
 * Passes a native ad item's show, click and close to the host's callback, when there is one.
 */
public class AdEventReporter {

    public static void reportShow(NativeAdItemCallback callback) {
        if (callback != null) {
            callback.onAdShow();
        }
    }

    public static void reportClick(NativeAdItemCallback callback) {
        if (callback != null) {
            callback.onAdClick();
        }
    }

    public static void reportClose(NativeAdItemCallback callback) {
        if (callback != null) {
            callback.onAdClose();
        }
    }
}
