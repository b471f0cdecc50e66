package com.belrero.carclub.tachograph.bean;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * What to share and where: the platform, title, description, thumbnail and the link opened on
 * click (playUrl is the audio source of a music share).
 */
public class ShareInfoBean {
    private SHARE_MEDIA platform;
    private String title;
    private String description;
    private String thumbUrl;
    private String jumpUrl;
    private String playUrl;

    public ShareInfoBean(SHARE_MEDIA platform, String title, String description, String thumbUrl, String jumpUrl) {
        this.platform = platform;
        this.title = title;
        this.description = description;
        this.thumbUrl = thumbUrl;
        this.jumpUrl = jumpUrl;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }
}
