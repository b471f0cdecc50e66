/*
 * Contract a list entry fulfils for playback: its source kind, its two possible sources and its
 * list identifier.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

/**
 * 列表播放的视频资源
 */
public interface IVideoSourceModel {

    VideoSourceType getSourceType();

    VidSts getVidStsSource();

    UrlSource getUrlSource();

    /**
     * 加入列表播放器时使用的唯一标识
     */
    String getUUID();
}
