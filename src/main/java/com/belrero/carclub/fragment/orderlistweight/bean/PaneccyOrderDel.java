/*
 * Holds the detail of one order, with its violation data nested in a ViolationInfo object that is
 * returned as is. Money values stay strings, count_down is an int, and if_gain_coupon reads false
 * when unset.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

/**
 * 违章订单详情
 */
public class PaneccyOrderDel {

    private String orderno;
    private String status;
    private String create_time;
    private int count_down;
    private String discount_type;
    private String discount_money;
    private String pay_amount;
    /**
     * Nested object that is null when absent, so callers must check it before reading from it.
     */
    private ViolationInfo violation_info;
    private boolean if_gain_coupon;

    public String getOrderno() {
        return orderno;
    }

    public String getStatus() {
        return status;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getCount_down() {
        return count_down;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public String getDiscount_money() {
        return discount_money;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public ViolationInfo getViolation_info() {
        return violation_info;
    }

    public boolean isIf_gain_coupon() {
        return if_gain_coupon;
    }
}
