package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 现场单缴费 (site): entry of the on-site ticket payment. isShow 1 shows the entry; is_open 1
 * opens PeccancySiteActivity, otherwise notice is shown.
 */
public class SiteBean implements Serializable {
    private String icon;
    private String title;
    private String subtitle;
    private String notice;
    private int isShow;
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

    public String getNotice() {
        return notice;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getIs_open() {
        return is_open;
    }
}
