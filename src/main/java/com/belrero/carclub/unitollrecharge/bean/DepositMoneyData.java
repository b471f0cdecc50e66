/*
 * Response holder of the recharge amount lines: a numeric status code, a message and the list of
 * lines. Each line carries only its open flag, and every field has a getter but no setter.
 */
package com.belrero.carclub.unitollrecharge.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole response of the recharge amount lines.
 */
public class DepositMoneyData implements Serializable {
    private int code;
    private String msg;
    private List<PayMoneyLine> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<PayMoneyLine> getData() {
        return data;
    }

    public static class PayMoneyLine implements Serializable {
        private int open; // 是否开启线上优惠价

        public int getOpen() {
            return open;
        }
    }
}
