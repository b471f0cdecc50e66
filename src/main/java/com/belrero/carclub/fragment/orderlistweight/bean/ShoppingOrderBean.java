/*
 * Holds four string fields of one shopping order list row, read only through getters; nothing here
 * sets them, so each reads null until filled from outside.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

/**
 * 购物订单列表项
 */
public class ShoppingOrderBean {

    private String order_id;
    private String order_time;
    private String trade_num;
    private String order_status;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getTrade_num() {
        return trade_num;
    }

    public String getOrder_status() {
        return order_status;
    }
}
