/*
 * Holds a small video shown in an article list: an id, a thumbnail and a title.
 */
package com.belrero.carclub.FM.bean;

/**
 * FM文章列表中的小视频
 */
public class FMSmallVideoBean {

    private int videoId;
    private String minImage;
    private String title;

    public int getVideoId() {
        return videoId;
    }

    public String getMinImage() {
        return minImage;
    }

    public String getTitle() {
        return title;
    }
}
