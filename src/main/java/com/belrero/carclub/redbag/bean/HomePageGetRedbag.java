/*
 * Serializable home-page result holding a red-bag count, a flag for the unpaid-ticket red dot and
 * a callback coupon object. Each of the three is exposed through a plain getter and setter pair.
 */
package com.belrero.carclub.redbag.bean;

import java.io.Serializable;

public class HomePageGetRedbag implements Serializable {
    /**
     * Fields left unset keep Java defaults: 0 for the count, false for the flag and null for the
     * callback coupon.
     */
    private int red_bag_num;
    private boolean peccancy_red_point;//未缴罚单是否有红点
    private CpaCallbackCoupon cpa_call_back_coupon;//回调红包

    public boolean isPeccancy_red_point() {
        return peccancy_red_point;
    }

    public void setPeccancy_red_point(boolean peccancy_red_point) {
        this.peccancy_red_point = peccancy_red_point;
    }

    public int getRed_bag_num() {
        return red_bag_num;
    }

    public void setRed_bag_num(int red_bag_num) {
        this.red_bag_num = red_bag_num;
    }

    public CpaCallbackCoupon getCpa_call_back_coupon() {
        return cpa_call_back_coupon;
    }

    public void setCpa_call_back_coupon(CpaCallbackCoupon cpa_call_back_coupon) {
        this.cpa_call_back_coupon = cpa_call_back_coupon;
    }

}
