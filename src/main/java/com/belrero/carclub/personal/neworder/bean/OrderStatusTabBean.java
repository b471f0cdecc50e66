/*
 * One status tab: the name shown and the order_status value it filters by.
 */
package com.belrero.carclub.personal.neworder.bean;

/**
 * 订单状态标签
 */
public class OrderStatusTabBean {

    private String name;
    private String order_status;

    public String getName() {
        return name;
    }

    public String getOrder_status() {
        return order_status;
    }
}
