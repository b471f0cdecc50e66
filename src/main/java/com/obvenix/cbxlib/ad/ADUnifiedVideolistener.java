package com.obvenix.cbxlib.ad;

import com.qq.e.comm.util.AdError;

/**
 * Video events of a native ad bound to a MediaView.
 */
public interface ADUnifiedVideolistener {
    void onVideoInit();

    void onVideoLoading();

    void onVideoReady();

    void onVideoLoaded(int videoDuration);

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoCompleted();

    void onVideoError(AdError error);

    void onVideoStop();

    void onVideoClicked();
}
