/*
 * Holds a paged coupon-list response: a status code and message, plus a data block with one entry
 * per coupon and a page total. Each field is a plain getter and setter pair with no checks. Null
 * lists, zero totals and unparsed text values pass through unchanged.
 */
package com.belrero.carclub.personal.cardcoupon.bean;

import java.io.Serializable;
import java.util.List;

public class CardCouponBean {
    /**
     * Status code as received; no check or mapping is made here.
     */
    private int code;
    private CardCouponBean.Datas data;
    private String msg;

    public CardCouponBean() {
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public CardCouponBean.Datas getData() {
        return this.data;
    }

    public void setData(CardCouponBean.Datas data) {
        this.data = data;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing CardCouponBean and cannot
     * be created without one. Every value is kept as a String, amounts and expiry included, so any
     * numeric or date use needs parsing by the reader.
     */
    public class CardCouponInfo implements Serializable {
        private String coupon_expire_time;//优惠券有效期
        private String coupon_id;//优惠券ID
        private String coupon_title;//优惠券名称
        private String coupon_type;
        private String description;//优惠券使用说明
        /**
         * Kept as text like quota; nothing here parses or compares it against the coupon amount.
         */
        private String limit_money;
        private String quota;//优惠券额度

        public String getCoupon_title() {
            return coupon_title;
        }

        public void setCoupon_title(String coupon_title) {
            this.coupon_title = coupon_title;
        }

        public String getLimit_money() {
            return limit_money;
        }

        public void setLimit_money(String limit_money) {
            this.limit_money = limit_money;
        }

        public String getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(String id) {
            this.coupon_id = id;
        }

        public String getQuota() {
            return quota;
        }

        public void setQuota(String quota) {
            this.quota = quota;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        public String getCoupon_expire_time() {
            return coupon_expire_time;
        }

        public void setCoupon_expire_time(String validity) {
            this.coupon_expire_time = validity;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

    }

    /**
     * Also a non-static inner class, tied to an enclosing CardCouponBean. It wraps the coupon list
     * together with the page count.
     */
    public class Datas {
        private List<CardCouponBean.CardCouponInfo> coupon_list;
        /**
         * Stays 0 until set, and nothing here relates it to the size of coupon_list.
         */
        private int page_total;

        public Datas() {
        }

        public List<CardCouponBean.CardCouponInfo> getCoupon_list() {
            return this.coupon_list;
        }

        public void setCoupon_list(List<CardCouponBean.CardCouponInfo> coupon_list) {
            this.coupon_list = coupon_list;
        }

        public int getPage_total() {
            return this.page_total;
        }

        public void setPage_total(int page_total) {
            this.page_total = page_total;
        }
    }
}
