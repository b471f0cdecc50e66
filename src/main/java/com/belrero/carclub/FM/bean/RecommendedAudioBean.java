/*
 * Holds one recommended audio or account entry as strings, read through getters.
 */
package com.belrero.carclub.FM.bean;

/**
 * 推荐音频（type为1时是公众号）
 */
public class RecommendedAudioBean {

    private String id;
    private String contentId;
    private String name;
    private String iconUrl;
    /**
     * type is a String, so the "1" case must be compared as text, not as a number.
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getContentId() {
        return contentId;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getType() {
        return type;
    }
}
