/*
 * One refund progress step: title and time, both as strings.
 */
package com.belrero.carclub.personal.orders.bean;

/**
 * 退款进度节点
 */
public class RefundProgress {

    private String title;
    private String time;

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }
}
