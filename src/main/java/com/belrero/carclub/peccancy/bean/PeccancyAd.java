package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 违章页轮播广告 (banner / illegal): img_url shown, url opened by jump_type; ad_exposure and
 * ad_click are the report links of the showing and of the click.
 */
public class PeccancyAd implements Serializable {
    private String title;
    private String img_url;
    private String url;
    private int jump_type;
    private String ad_exposure;
    private String ad_click;

    public String getTitle() {
        return title;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }

    public int getJump_type() {
        return jump_type;
    }

    public String getAd_exposure() {
        return ad_exposure;
    }

    public String getAd_click() {
        return ad_click;
    }
}
