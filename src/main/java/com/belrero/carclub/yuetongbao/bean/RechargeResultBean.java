/*
 * Carries one top-up result as received: card number, trade status, balance, total amount and
 * description, all as strings. The class has getters only, so nothing in the shown code sets its
 * fields.
 */
package com.belrero.carclub.yuetongbao.bean;

import java.io.Serializable;

/**
 * Result of a Yuetongbao top-up; trade_status "S" success, "W" waiting.
 */
public class RechargeResultBean implements Serializable {
    private String card_no;
    private String trade_status;
    private String balance;
    private String total_amount;
    private String desc;

    public String getCard_no() {
        return card_no;
    }

    public String getTrade_status() {
        return trade_status;
    }

    public String getBalance() {
        return balance;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public String getDesc() {
        return desc;
    }
}
