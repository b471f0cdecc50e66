/*
 * Order type option: the name shown and its int type value.
 */
package com.belrero.carclub.personal.orders.bean;

/**
 * 订单类型
 */
public class OrderTypeBean {

    private String name;
    private int type;

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
