/*
 * Wraps the merchant detail response: a code, a message and one ShopDelItem as data.
 */
package com.belrero.carclub.bean;

/**
 * 商家详情接口返回
 */
public class ShopDelBean {

    private String code;
    private String msg;
    private ShopDelItem data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ShopDelItem getData() {
        return data;
    }
}
