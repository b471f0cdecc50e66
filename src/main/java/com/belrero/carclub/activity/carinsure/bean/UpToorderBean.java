/*
 * Result of submitting an order: a code, a message, and in data the id of the created order, all
 * readable only.
 */
package com.belrero.carclub.activity.carinsure.bean;

/**
 * 车险报价提交（下单）的返回结果
 */
public class UpToorderBean {

    private int code;
    private String msg;
    private UpToorderData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public UpToorderData getData() {
        return data;
    }

    public static class UpToorderData {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
