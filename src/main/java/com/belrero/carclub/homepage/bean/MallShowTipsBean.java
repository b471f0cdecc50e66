/*
 * Read-only holder for the tips bar. show is a primitive boolean, so data without it reads as
 * false.
 */
package com.belrero.carclub.homepage.bean;

/**
 * Tips bar of the mall catalogue.
 */
public class MallShowTipsBean {
    private boolean show;
    private String icon;
    private String tips;
    private String jump_url;

    public boolean isShow() {
        return show;
    }

    public String getIcon() {
        return icon;
    }

    public String getTips() {
        return tips;
    }

    public String getJump_url() {
        return jump_url;
    }
}
