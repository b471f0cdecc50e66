package com.belrero.carclub.homepage.bean;

/**
 * Beta-tester check: result is true for a beta user, with the dialog's text, image and link.
 */
public class BetaDataBean {
    private boolean result;
    private String desc;
    private String img;
    private String url;

    public boolean getResult() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
