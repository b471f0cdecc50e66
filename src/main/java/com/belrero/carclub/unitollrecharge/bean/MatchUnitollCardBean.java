package com.belrero.carclub.unitollrecharge.bean;

import java.io.Serializable;

/**
 * A card matched to a licence plate, and the plate and colour it was looked up by.
 * entranceType is the add type of the screen that started the lookup.
 */
public class MatchUnitollCardBean implements Serializable {
    private String license;
    private String color;
    private int entranceType;
    private String card_no;
    private String card_name;
    private String color_text;
    private String url;
    private String base_img_url;

    public MatchUnitollCardBean() {
    }

    public MatchUnitollCardBean(String license, String color, int entranceType) {
        this.license = license;
        this.color = color;
        this.entranceType = entranceType;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getEntranceType() {
        return entranceType;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getCard_name() {
        return card_name;
    }

    public String getColor_text() {
        return color_text;
    }

    public String getUrl() {
        return url;
    }

    public String getBase_img_url() {
        return base_img_url;
    }
}
