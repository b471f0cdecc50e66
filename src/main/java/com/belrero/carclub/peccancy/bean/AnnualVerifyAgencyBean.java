package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 年审代办 (ns): entry of the annual-inspection agency service. is_show 1 shows the entry;
 * is_open 1 opens url, otherwise notice is shown.
 */
public class AnnualVerifyAgencyBean implements Serializable {
    private String icon;
    private String title;
    private String subtitle;
    private String url;
    private String notice;
    private int is_show;
    private int is_open;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getUrl() {
        return url;
    }

    public String getNotice() {
        return notice;
    }

    public int getIs_show() {
        return is_show;
    }

    public int getIs_open() {
        return is_open;
    }
}
