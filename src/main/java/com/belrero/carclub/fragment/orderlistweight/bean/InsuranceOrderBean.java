/*
 * Read-only summary with four text values. Being Serializable lets it travel as an Intent or
 * Bundle extra, and missing values read as null.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;

/**
 * 车险订单
 */
public class InsuranceOrderBean implements Serializable {

    private String order_id;
    private String create_time;
    private String amount;
    private String order_status;

    public String getOrder_id() {
        return order_id;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrder_status() {
        return order_status;
    }
}
