package com.elrevia.mobads.stub.callback;

/**
 * Result of loading a reward video, banner, interstitial or splash ad.
 */
public interface UniversalCallback {
    void onError(String msg, String code);
}
