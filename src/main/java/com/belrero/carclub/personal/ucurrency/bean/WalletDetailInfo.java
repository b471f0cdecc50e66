/*
 * One row of the U币 details: type, changed amount, balance after and time, all kept as strings
 * with no numeric parsing.
 */
package com.belrero.carclub.personal.ucurrency.bean;

/**
 * One row of the U币 consumption details.
 */
public class WalletDetailInfo {
    private String type;
    private String amount;//变动金额
    private String surplusAmount;//余额
    private String createTime;

    public String getAmount() {
        return amount;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public String getType() {
        return type;
    }
}
