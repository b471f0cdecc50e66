/*
 * One entry on the wash home screen: image, text, url and tips strings plus an int service switch,
 * exposed through getters only.
 */
package com.belrero.carclub.washcar.bean;

/**
 * 洗车首页业务入口
 */
public class WashCarBussiness {

    private String img;
    private String text;
    private String url;
    private String tips;
    private int service_switch;

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getTips() {
        return tips;
    }

    public int getService_switch() {
        return service_switch;
    }
}
