/*
 * Address list response: a result code, a message, and the ShopAddress entries in data, all
 * readable only here.
 */
package com.belrero.carclub.activity.shopcar.bean;

import java.util.List;

/**
 * 收货地址列表接口返回
 */
public class ShopAddressCanst {

    private int code;
    private String msg;
    private List<ShopAddress> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShopAddress> getData() {
        return data;
    }
}
