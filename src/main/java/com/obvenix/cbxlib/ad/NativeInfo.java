/*
 * A plain holder with setters only; each field stays null or 0 until set. Values are stored as
 * given, so the list passed to setImgs stays shared with the caller, and the class offers no way
 * to read them back.
 */
package com.obvenix.cbxlib.ad;

import java.util.List;

/**
 * The content of a delivered native ad.
 */
public class NativeInfo {
    private String title;
    private String adInfo;
    private String mainImg;
    private String iocImg;
    private int adPatternType;
    private List<String> imgs;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdInfo(String adInfo) {
        this.adInfo = adInfo;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public void setIocImg(String iocImg) {
        this.iocImg = iocImg;
    }

    public void setAdPatternType(int adPatternType) {
        this.adPatternType = adPatternType;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
