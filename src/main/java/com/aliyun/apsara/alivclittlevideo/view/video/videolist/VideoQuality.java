/*
 * Single quality level; getValue returns the string stored with it.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.videolist;

/**
 * 播放清晰度
 */
public enum VideoQuality {
    PLAY("LD");

    private String value;

    VideoQuality(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
