/*
 * Holds the figures and identifiers of one shop order, each as a String with a matching getter and
 * setter and no validation or conversion. Amounts such as amount, freight and original_amount are
 * kept as text, so any caller doing arithmetic must parse them and handle null for fields never
 * set.
 */
package com.belrero.carclub.personal.orders.bean;

import java.io.Serializable;

public class ShopOrderInfo implements Serializable{
    /**
     * No relation between amount, present_amount, freight and original_amount is enforced here;
     * each is stored exactly as set.
     */
    private String amount;
    private String present_amount;
    private String freight;
    private String original_amount;
    private String order_id;
    private String ubi;
    private String remarks;
    private String quota;

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPresent_amount() {
        return present_amount;
    }

    public void setPresent_amount(String present_amount) {
        this.present_amount = present_amount;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getOriginal_amount() {
        return original_amount;
    }

    public void setOriginal_amount(String original_amount) {
        this.original_amount = original_amount;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUbi() {
        return ubi;
    }

    public void setUbi(String ubi) {
        this.ubi = ubi;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
