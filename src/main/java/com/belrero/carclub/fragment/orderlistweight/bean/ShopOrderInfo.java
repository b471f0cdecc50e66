/*
 * Holds one shop order's id, amounts, remarks and quota as Strings with plain accessors, and
 * implements Serializable.
 */
package com.belrero.carclub.fragment.orderlistweight.bean;

import java.io.Serializable;

public class ShopOrderInfo implements Serializable {

    /**
     * amount, original_amount and ubi are all Strings and null until set, so any calculation must
     * parse them and handle null first.
     */
    private String order_id, original_amount, amount, ubi, remarks;
    private String freight, present_amount;//快递费，优惠金额

    /**
     * Like the other fields, quota is stored and returned unchanged and is null until setQuota
     * runs.
     */
    private String  quota;

    public String getQuota() {
        return quota;
    }

    public void setQuota(String quota) {
        this.quota = quota;
    }

    /**
     * getAmount returns the stored string as set and does not compute it from original_amount,
     * freight, present_amount or ubi, so keeping them consistent falls to whoever fills the bean.
     */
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
