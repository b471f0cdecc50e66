/*
 * Red-packet response whose data holds the red-packet details; every value is a String with only a
 * getter.
 */
package com.belrero.carclub.redbag.bean;

public class RedbagBean {
    private RedBagInfo data;

    public RedBagInfo getData() {
        return data;
    }

    /**
     * Coupon amount, service, title, description and gain_num, all kept as text.
     */
    public static class RedBagInfo {
        private String gain_num;
        private String description;
        private String coupon_service;
        private String coupon_title;
        private String coupon_money;

        public String getCoupon_money() {
            return coupon_money;
        }

        public String getCoupon_service() {
            return coupon_service;
        }

        public String getCoupon_title() {
            return coupon_title;
        }

        public String getDescription() {
            return description;
        }

        public String getGain_num() {
            return gain_num;
        }
    }
}
