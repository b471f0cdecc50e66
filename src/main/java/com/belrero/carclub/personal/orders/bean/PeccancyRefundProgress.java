/*
 * One refund progress step: its status text and create_time, both kept as strings.
 */
package com.belrero.carclub.personal.orders.bean;

/**
 * 退款进度节点
 */
public class PeccancyRefundProgress {

    private String status;
    private String create_time;

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }
}
