/*
 * Operation banner on the order list: image img, opened at jump_url by jump_type.
 */
package com.belrero.carclub.personal.neworder.bean;

/**
 * 订单列表运营图
 */
public class OrderBannerActiveBean {

    private String img;
    private String jump_type;
    private String jump_url;

    public String getImg() {
        return img;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }
}
