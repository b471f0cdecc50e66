package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 开屏弹框 (activity_screen): the privilege popup shown over the violation page when isShow is
 * not 0.
 */
public class ActScreenBean implements Serializable {
    private String title;
    private String icon;
    private String jumpUrl;
    private int isShow;

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public int getIsShow() {
        return isShow;
    }
}
