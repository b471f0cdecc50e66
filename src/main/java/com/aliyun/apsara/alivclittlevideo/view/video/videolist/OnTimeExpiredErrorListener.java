/*
 * Callback the list view fires when playback credentials have expired.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

/**
 * 播放器鉴权过期回调
 */
public interface OnTimeExpiredErrorListener {

    void onTimeExpiredError();
}
