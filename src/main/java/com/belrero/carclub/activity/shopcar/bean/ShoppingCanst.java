/*
 * Cart list response: a result code, a message, and the cart lines as ShopBean entries in data.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.util.List;

/**
 * 购物车列表接口返回
 */
public class ShoppingCanst {

    private int code;
    private String msg;
    private List<ShopBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShopBean> getData() {
        return data;
    }
}
