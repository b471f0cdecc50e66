/*
 * Holds one banner entry with getters and no setters. Several values exist twice, once as a
 * camel-case field and once as a snake-case field. Each spelling has its own getter, so the two
 * sets never share a value.
 */
package com.belrero.carclub.FM.bean;

/**
 * FM轮播图条目
 */
public class FMBannerBean {

    private String title;
    private String imageUrl;
    private String contentType;
    private String bannerId;
    /**
     * contentFrom, audioId and audioType are primitives, so an unset value reads as 0 rather than
     * null.
     */
    private int contentFrom;
    private long audioId;
    private int audioType;
    private String adClick;
    private String adExposure;
    /**
     * These snake-case fields are separate twins of imageUrl, contentType, bannerId, adClick and
     * adExposure. A caller reading one spelling does not see a value held under the other.
     */
    private String image_url;
    private String content_type;
    private String banner_id;
    /**
     * jump_url has no camel-case counterpart in this class.
     */
    private String jump_url;
    private String ad_click;
    private String ad_exposure;

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public String getBannerId() {
        return bannerId;
    }

    public int getContentFrom() {
        return contentFrom;
    }

    public long getAudioId() {
        return audioId;
    }

    public int getAudioType() {
        return audioType;
    }

    public String getAdClick() {
        return adClick;
    }

    public String getAdExposure() {
        return adExposure;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getContent_type() {
        return content_type;
    }

    public String getBanner_id() {
        return banner_id;
    }

    public String getJump_url() {
        return jump_url;
    }

    public String getAd_click() {
        return ad_click;
    }

    public String getAd_exposure() {
        return ad_exposure;
    }
}
