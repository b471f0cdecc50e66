/*
 * Holds the result of a payment-code purchase as plain text fields: amounts, discount text, order
 * and trade serial numbers, pay status and message, pay time and way, card number, product name
 * and count, and buyer id. Each field has a matching getter and setter that read or write it with
 * no conversion or checks.
 */
package com.belrero.carclub.yuetongbao.bean;

/**
 * Amounts and the product count are Strings, so any arithmetic or comparison needs the caller to
 * parse them; a value never set stays null.
 */
public class CodePayResultBean {
    private String actualAmt;//实际缴费金额
    private String discount;//优惠信息描述
    private String orderId;//缴费流水号
    private String payMsg;//交易信息
    private String payStates;//交易状态
    private String payTm;//支付时间
    private String payWay;//支付方式
    private String preCardNo;//卡号
    private String productName;//产品名称
    private String productNum;//产品数量
    private String totAmt;//订单金额
    private String tradeId;//交易流水号
    private String userId;//购卡人ID

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The status is a free-form String, and this class defines no set of valid values.
     */
    public String getPayStates() {
        return payStates;
    }

    public void setPayStates(String payStates) {
        this.payStates = payStates;
    }

    public String getPayMsg() {
        return payMsg;
    }

    public void setPayMsg(String payMsg) {
        this.payMsg = payMsg;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getPayTm() {
        return payTm;
    }

    public void setPayTm(String payTm) {
        this.payTm = payTm;
    }

    public String getTotAmt() {
        return totAmt;
    }

    public void setTotAmt(String totAmt) {
        this.totAmt = totAmt;
    }

    public String getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(String actualAmt) {
        this.actualAmt = actualAmt;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPreCardNo() {
        return preCardNo;
    }

    public void setPreCardNo(String preCardNo) {
        this.preCardNo = preCardNo;
    }

    public String getProductNum() {
        return productNum;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public String getTradeId() {
        return tradeId;
    }

    public void setTradeId(String tradeId) {
        this.tradeId = tradeId;
    }

    /**
     * orderId and tradeId are distinct serial numbers, so matching a result to an order must use
     * the right one.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
