/*
 * Three string fields of one amount option, getters only; Serializable lets a whole option be put
 * into an Intent or Bundle extra.
 */
package com.belrero.carclub.fuel.bean;

import java.io.Serializable;

/**
 * 加油卡充值金额选项
 */
public class FCRechargeAmountBean implements Serializable {

    private String amount;
    private String discount;
    private String discount_amount;

    public String getAmount() {
        return amount;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscount_amount() {
        return discount_amount;
    }
}
