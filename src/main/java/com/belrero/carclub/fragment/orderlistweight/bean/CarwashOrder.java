/*
 * Five read-only text values with getters only. Amount, time and status stay strings, so any
 * formatting or parsing falls to callers, and a missing value reads as null.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

/**
 * 洗车订单
 */
public class CarwashOrder {

    private String sup_name;
    private String server_name;
    private String original_amount;
    private String order_time;
    private String order_status;

    public String getSup_name() {
        return sup_name;
    }

    public String getServer_name() {
        return server_name;
    }

    public String getOriginal_amount() {
        return original_amount;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getOrder_status() {
        return order_status;
    }
}
