/*
 * Holds one refund reason as a pair of strings, an id and its display text, each set and read
 * through plain accessors, and is Java-serializable.
 */
package com.belrero.carclub.personal.orders.bean;

import java.io.Serializable;

/**
 * 退款原因
 */
public class PeccancyRefundReason implements Serializable{
    private String reason_id;
    private String reason_text;

    public String getReason_id() {
        return reason_id;
    }

    public void setReason_id(String reason_id) {
        this.reason_id = reason_id;
    }

    public String getReason_text() {
        return reason_text;
    }

    public void setReason_text(String reason_text) {
        this.reason_text = reason_text;
    }
}
