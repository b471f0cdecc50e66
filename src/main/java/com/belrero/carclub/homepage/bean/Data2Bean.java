/*
 * Thirteen fields, getters only; because one type serves banners, floors and ad slots, an entry
 * can leave the fields its use ignores at null or 0.
 */
package com.belrero.carclub.homepage.bean;

/**
 * Image entry used by banners, image floors and ad slots of the home feed.
 */
public class Data2Bean {
    private String id;
    private String title;
    private String type;
    private String imgUrl;
    private String gifUrl;
    /**
     * useGif and fileType are ints, so a missing value reads 0.
     */
    private int useGif;
    private int fileType;
    /**
     * height and playTime arrive as strings and need parsing before any numeric use.
     */
    private String height;
    private String playTime;
    private int jumpType;
    private String jumpUrl;
    /**
     * adType and adTypeBackupFirst mirror the same pair in DspAdvBean.
     */
    private String adType;
    private String adTypeBackupFirst;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGifUrl() {
        return gifUrl;
    }

    public int getUseGif() {
        return useGif;
    }

    public int getFileType() {
        return fileType;
    }

    public String getHeight() {
        return height;
    }

    public String getPlayTime() {
        return playTime;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getAdType() {
        return adType;
    }

    public String getAdTypeBackupFirst() {
        return adTypeBackupFirst;
    }
}
