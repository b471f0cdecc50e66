/*
 * Base for home-page entries that can show a corner badge: it stores a badge id, type, image URL
 * and text. Because it implements Serializable, every subclass such as HomeTabBean or
 * HomeRecommendBean is serializable too. The accessors only store and return the values.
 */
package com.belrero.carclub.homepage.bean;

import java.io.Serializable;

public class HomeCornerBase implements Serializable {
    private String cornerId;
    private String cornerType;
    private String cornerImgUrl;
    /**
     * This accessor pair keeps the underscore (getCorner_content), while the other three use camel
     * case, so name-based bean mapping reports this one property as corner_content.
     */
    private String corner_content;//角标名称

    public String getCornerId() {
        return cornerId;
    }

    public void setCornerId(String cornerId) {
        this.cornerId = cornerId;
    }

    public String getCornerType() {
        return cornerType;
    }

    public void setCornerType(String cornerType) {
        this.cornerType = cornerType;
    }

    public String getCornerImgUrl() {
        return cornerImgUrl;
    }

    public void setCornerImgUrl(String cornerImgUrl) {
        this.cornerImgUrl = cornerImgUrl;
    }

    public String getCorner_content() {
        return corner_content;
    }

    public void setCorner_content(String corner_content) {
        this.corner_content = corner_content;
    }
}
