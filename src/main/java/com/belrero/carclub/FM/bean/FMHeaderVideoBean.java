/*
 * Holds the header video of a channel as id, address, cover image, title and a Wi-Fi play flag,
 * all read through getters.
 */
package com.belrero.carclub.FM.bean;

/**
 * FM频道头部视频
 */
public class FMHeaderVideoBean {

    private int videoId;
    private String videoUrl;
    private String frontImage;
    private String title;
    /**
     * The flag is kept as an int rather than a boolean, so an unset value reads as 0.
     */
    private int playWithWifi;

    public int getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getFrontImage() {
        return frontImage;
    }

    public String getTitle() {
        return title;
    }

    public int getPlayWithWifi() {
        return playWithWifi;
    }
}
