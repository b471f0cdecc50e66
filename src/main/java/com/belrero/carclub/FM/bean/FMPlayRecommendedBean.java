/*
 * Holds the settings of a play-recommendation area as plain strings, readable only through
 * getters.
 */
package com.belrero.carclub.FM.bean;

/**
 * FM频道的播放推荐区
 */
public class FMPlayRecommendedBean {

    private String isOpen;
    private String type;
    private String thirdContentId;
    private String etcContentId;
    private String jumpUrl;
    private String showPlayIcon;

    /**
     * isOpen returns the String field, not a boolean. Callers must compare it as text and will get
     * null when it was never set.
     */
    public String isOpen() {
        return isOpen;
    }

    public String getType() {
        return type;
    }

    public String getThirdContentId() {
        return thirdContentId;
    }

    public String getEtcContentId() {
        return etcContentId;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getShowPlayIcon() {
        return showPlayIcon;
    }
}
