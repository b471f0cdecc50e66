/*
 * Response of the second-level category query: a result code, a message, and the SecondClassItem
 * entries in data, all readable only.
 */
package com.belrero.carclub.activity.shopcar.bean;

import com.belrero.carclub.bean.SecondClassItem;

import java.util.List;

/**
 * 商品二级分类接口返回
 */
public class ShopCarBobyData {

    private int code;
    private String msg;
    private List<SecondClassItem> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SecondClassItem> getData() {
        return data;
    }
}
