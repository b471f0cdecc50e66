/*
 * A goods detail image's url with its width and height, all kept as strings; Serializable so it
 * can travel in an extra.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.io.Serializable;

/**
 * 商品详情大图
 */
public class GoodsBigImage implements Serializable {

    private String url;
    private String width;
    private String height;

    public String getUrl() {
        return url;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }
}
