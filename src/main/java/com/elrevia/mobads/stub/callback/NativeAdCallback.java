package com.elrevia.mobads.stub.callback;

/**
 * Result of loading native express ads.
 */
public interface NativeAdCallback {
    void onError(String msg, String code);
}
