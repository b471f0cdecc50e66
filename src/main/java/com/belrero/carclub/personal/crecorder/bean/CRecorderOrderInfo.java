/*
 * Serializable holder for one order record, with every field kept as a String that is set and read
 * through plain accessors. The class does no parsing, validation or formatting, so start and end
 * values, status and payment text stay exactly as given. Any field never set stays null.
 */
package com.belrero.carclub.personal.crecorder.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole record be passed as one object where Java serialization
 * is used; every field is a String, so all of them serialize as they are.
 */
public class CRecorderOrderInfo implements Serializable {
    private String order_id;
    private String business_name;
    private String vip_name;
    private String order_status;
    private String vip_status;
    private String vip_start;
    private String vip_end;
    private String payment;
    private String pay_platform;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getVip_status() {
        return vip_status;
    }

    public void setVip_status(String vip_status) {
        this.vip_status = vip_status;
    }

    /**
     * Returns the stored text unchanged; comparing it or doing date arithmetic with it is left to
     * the caller.
     */
    public String getVip_start() {
        return vip_start;
    }

    public void setVip_start(String vip_start) {
        this.vip_start = vip_start;
    }

    public String getVip_end() {
        return vip_end;
    }

    public void setVip_end(String vip_end) {
        this.vip_end = vip_end;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPay_platform() {
        return pay_platform;
    }

    public void setPay_platform(String pay_platform) {
        this.pay_platform = pay_platform;
    }
}
