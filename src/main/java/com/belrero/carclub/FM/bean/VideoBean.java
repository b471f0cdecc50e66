/*
 * Holds a video's id, title, image address and jump address in snake-case fields with getters
 * only.
 */
package com.belrero.carclub.FM.bean;

/**
 * 视频
 */
public class VideoBean {

    private String video_id;
    private String title;
    private String image_url;
    private String jump_url;

    public String getVideo_id() {
        return video_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getJump_url() {
        return jump_url;
    }
}
