/*
 * Holds four string fields of one recharge order list row, exposed by getters only; with no setter
 * or constructor here, each reads null until set from outside.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

/**
 * 粤通卡充值订单列表项
 */
public class UnitollRechargeOrderBean {

    private String order_id;
    private String order_time;
    private String amount;
    private String order_status;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_time() {
        return order_time;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrder_status() {
        return order_status;
    }
}
