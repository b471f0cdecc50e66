/*
 * Read-only holder for one notice. Every field, including type and is_login, is kept as a String,
 * so each reads as null when absent. The misspelled loacation field and getter stay as they are.
 */
package com.belrero.carclub.homepage.bean;

/**
 * Notice/activity entry; loacation (sic) tells where it is shown.
 */
public class NoticeInfoBean {
    private String title;
    private String type;
    private String img_url;
    private String link_url;
    private String is_login;
    private String loacation;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getIs_login() {
        return is_login;
    }

    public String getLoacation() {
        return loacation;
    }
}
