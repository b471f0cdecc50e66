package com.elrevia.mobads.stub.callback;

/**
 * Events of one rendered native ad item.
 */
public interface NativeAdItemCallback {
    void onAdShow();

    void onAdClick();

    void onAdClose();
}
