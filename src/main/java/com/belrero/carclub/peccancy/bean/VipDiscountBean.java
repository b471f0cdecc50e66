package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * VIP优惠悬浮图标 (float_icon): img is the icon, url the page it opens, is_show 1 shows it.
 */
public class VipDiscountBean implements Serializable {
    private String img;
    private String url;
    private int is_show;

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }

    public int getIs_show() {
        return is_show;
    }
}
