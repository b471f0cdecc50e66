package com.belrero.carclub.personal.integral.bean;

/**
 * Content of the points-gained dialog.
 */
public class IntegralDialogBean {
    private int showType;//1、3弹窗
    private String title;
    private String msg;
    private String img;
    private String anniu;//按钮文案
    private String url;

    public String getAnniu() {
        return anniu;
    }

    public String getImg() {
        return img;
    }

    public String getMsg() {
        return msg;
    }

    public int getShowType() {
        return showType;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
