package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

/**
 * 视频资源类型
 */
public enum VideoSourceType {
    /**
     * vid + sts
     */
    TYPE_STS,
    /**
     * url
     */
    TYPE_URL,
    /**
     * 穿山甲广告
     */
    TYPE_PANGOLIN_AD
}
