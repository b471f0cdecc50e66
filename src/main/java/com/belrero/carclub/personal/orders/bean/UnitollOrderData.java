/*
 * Holds one order record as flat fields, each with a getter and setter that store or return the
 * value unchanged. Nearly every field is a String, including money amounts, times and status
 * values, so parsing, formatting and null checks are left to callers. The two int flags,
 * is_self_load_error and is_refund, read as 0 when never set, while every String field reads as
 * null. The class is Java-serializable and has no behaviour beyond its accessors.
 */
package com.belrero.carclub.personal.orders.bean;

import java.io.Serializable;

public class UnitollOrderData implements Serializable {
    private String billno;
    /**
     * money, load_money and recharge_money are separate texts; nothing here keeps them consistent
     * with each other or with reduce_amount, kcoin_amount and vip_discount.
     */
    private String money;
    private String load_money;
    private String load_type;
    private String recharge_money;
    private String card_num;
    private String order_type;
    private String order_id;
    /**
     * order_status is free text rather than a code checked against a set of values, so comparisons
     * against it must match the exact string the source supplies.
     */
    private String order_status;
    /**
     * order_time and trade_time are stored as unparsed strings; any ordering or formatting of them
     * is up to the caller.
     */
    private String order_time;
    private String trade_time;
    private String coupon;
    private String plate_num;
    private String order_source;
    /**
     * refund_url is kept as given; the class does not check that it is present or well formed.
     */
    private String refund_url;
    private String reduce_amount;
    private String kcoin_amount;
    private String vip_discount;
    /**
     * Primitive int, so an absent value cannot be told apart from an explicit 0.
     */
    private int is_self_load_error;
    private int is_refund;
    /**
     * Unlike is_self_load_error and is_refund, is_go_load is a String, so it defaults to null and
     * needs a text comparison rather than an int check.
     */
    private String is_go_load;
    private String trade_platform;

    public String getTrade_platform() {
        return trade_platform;
    }

    public void setTrade_platform(String trade_platform) {
        this.trade_platform = trade_platform;
    }

    public int getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(int is_refund) {
        this.is_refund = is_refund;
    }

    public int getIs_self_load_error() {
        return is_self_load_error;
    }

    public void setIs_self_load_error(int is_self_load_error) {
        this.is_self_load_error = is_self_load_error;
    }

    public String getIs_go_load() {
        return is_go_load;
    }

    public void setIs_go_load(String is_go_load) {
        this.is_go_load = is_go_load;
    }

    public String getBillno() {
        return billno;
    }

    public void setBillno(String billno) {
        this.billno = billno;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getLoad_money() {
        return load_money;
    }

    public void setLoad_money(String load_money) {
        this.load_money = load_money;
    }

    public String getLoad_type() {
        return load_type;
    }

    public void setLoad_type(String load_type) {
        this.load_type = load_type;
    }

    public String getRecharge_money() {
        return recharge_money;
    }

    public void setRecharge_money(String recharge_money) {
        this.recharge_money = recharge_money;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getPlate_num() {
        return plate_num;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public String getOrder_source() {
        return order_source;
    }

    public void setOrder_source(String order_source) {
        this.order_source = order_source;
    }

    public String getRefund_url() {
        return refund_url;
    }

    public void setRefund_url(String refund_url) {
        this.refund_url = refund_url;
    }

    public String getReduce_amount() {
        return reduce_amount;
    }

    public void setReduce_amount(String reduce_amount) {
        this.reduce_amount = reduce_amount;
    }

    public String getKcoin_amount() {
        return kcoin_amount;
    }

    public void setKcoin_amount(String kcoin_amount) {
        this.kcoin_amount = kcoin_amount;
    }

    public String getVip_discount() {
        return vip_discount;
    }

    public void setVip_discount(String vip_discount) {
        this.vip_discount = vip_discount;
    }
}
