/*
 * Three string fields of one recharge record, read through getters only and null until filled from
 * outside this class.
 */
package com.belrero.carclub.fuel.bean;

/**
 * 加油卡充值记录
 */
public class FCRechargeRecordBean {

    private String card_no;
    private String amount;
    private String recharge_time;

    public String getCard_no() {
        return card_no;
    }

    public String getAmount() {
        return amount;
    }

    public String getRecharge_time() {
        return recharge_time;
    }
}
