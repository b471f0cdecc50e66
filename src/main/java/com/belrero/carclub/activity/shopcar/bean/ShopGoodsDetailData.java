/*
 * Goods detail response: a code, a message, and data as a list of ShopGoodsDetail rather than a
 * single object.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.util.List;

/**
 * 商品详情接口返回
 */
public class ShopGoodsDetailData {

    private int code;
    private String msg;
    private List<ShopGoodsDetail> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShopGoodsDetail> getData() {
        return data;
    }
}
