/*
 * One refund reason option: the reason text, msg and url shown with it, and the int flag
 * is_prompt.
 */
package com.belrero.carclub.personal.orders.bean;

/**
 * 退款原因选项
 */
public class RefundReason {

    private String reason;
    private String msg;
    private int is_prompt;
    private String url;

    public String getReason() {
        return reason;
    }

    public String getMsg() {
        return msg;
    }

    public int getIs_prompt() {
        return is_prompt;
    }

    public String getUrl() {
        return url;
    }
}
