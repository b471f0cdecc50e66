/*
 * Holds one card coupon's details as a plain serializable record, with a getter and setter per
 * field and no logic of its own. Values are stored exactly as set, with no checks or conversions,
 * so any parsing or range rule belongs to callers. Because every field is a String or an int,
 * default Java serialization carries the whole object.
 */
package com.belrero.carclub.personal.cardcoupon.bean;

import java.io.Serializable;

public class CardCouponInfoBean implements Serializable{
    private String coupon_id;//卡券ID
    private String coupon_title;//	卡券名称
    private String coupon_type;//	卡券类型
    private String coupon_expire_time;//	卡券到期时间，未设置此字段则没有到期时间
    private String description;//	卡券描述
    /**
     * Kept as an int, so callers compare it with the number 1, unlike is_effect below, which is a
     * String.
     */
    private int is_available;//卡券是否可用 1.可用0.不可用
    /**
     * This amount and discount_quota are Strings, so callers must parse them before any
     * arithmetic; a null or non-numeric value is passed through unchanged.
     */
    private String quota;//可使用金额门槛
    private String limit_msg;//使用提示，可使用类型，是否叠加这种类型
    /**
     * Kept as a String, so a test must compare it with "1", not the int 1.
     */
    private String is_effect;//是否生效0 =已过期1 =生效
    private String discount_quota;//	可抵扣金额
    private int is_discount;//	是否现金券，1是0否
    private int bus_type;//可支付类型俩位，第一位是否可降油2.是否可电2.是否可充气1，0：否 1：是
    private int is_ytb;//是否是粤通卡支付
    private String image;//活动图片
    /**
     * Like the other int fields, it reads 0 until its setter runs, since nothing initialises it.
     */
    private int is_first_charge;

    public int getIs_first_charge() {
        return is_first_charge;
    }

    public void setIs_first_charge(int is_first_charge) {
        this.is_first_charge = is_first_charge;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_ytb() {
        return is_ytb;
    }

    public void setIs_ytb(int is_ytb) {
        this.is_ytb = is_ytb;
    }



    public int getBus_type() {
        return bus_type;
    }

    public void setBus_type(int bus_type) {
        this.bus_type = bus_type;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public String getDiscount_quota() {
        return discount_quota;
    }

    public void setDiscount_quota(String discount_quota) {
        this.discount_quota = discount_quota;
    }

    public String getIs_effect() {
        return is_effect;
    }

    public void setIs_effect(String is_effect) {
        this.is_effect = is_effect;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    /**
     * Declared below the accessors that use them; field order in a Java class has no effect on
     * those methods.
     */
    private String url;//	点击后操作的页面链接，若无则传空
    private String jumpType;//后台跳转方式

    /**
     * Leaves every String field null and every int field 0.
     */
    public CardCouponInfoBean(){}
    /**
     * Sets only the ID; for example, getIs_available() returns 0 and getCoupon_title() returns
     * null until their setters are called.
     */
    public CardCouponInfoBean(String coupon_id){
        this.coupon_id = coupon_id;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public String getLimit_msg() {
        return limit_msg;
    }

    public void setLimit_msg(String limit_msg) {
        this.limit_msg = limit_msg;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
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

    public void setCoupon_expire_time(String coupon_expire_time) {
        this.coupon_expire_time = coupon_expire_time;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIs_available() {
        return is_available;
    }

    /**
     * Any int is accepted here, not only 0 or 1.
     */
    public void setIs_available(int is_available) {
        this.is_available = is_available;
    }


}
