package com.elrevia.mobads.stub.callback;

/**
 * Events of one reward video screen.
 */
public interface IRewardVideoAdListener {
    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoComplete();

    void onSkippedVideo();

    void onReward();

    void onError(String msg, String code);
}
