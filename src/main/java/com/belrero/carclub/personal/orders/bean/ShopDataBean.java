/*
 * Wraps a single ShopOrderInfo in a Java-serializable holder; the field stays null until
 * setOrderInfo is called.
 */
package com.belrero.carclub.personal.orders.bean;

import java.io.Serializable;

public class ShopDataBean implements Serializable{
    private ShopOrderInfo orderInfo;

    public ShopOrderInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(ShopOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
