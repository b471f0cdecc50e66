/*
 * Groups a link used when applying, a list of cards of the bean type the account adapters display,
 * and the payment-code info. The accessors only store and return the references.
 */
package com.belrero.carclub.yuetongbao.bean;

import java.util.List;

public class MyPaymentCodeBean {
    private String bindUrl;//申请的跳转链接
    private List<YuetongbaoCardBean> cardList;
    private PaymentCodeBean codeInfo;//缴费码信息

    public String getBindUrl() {
        return bindUrl;
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }

    public List<YuetongbaoCardBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<YuetongbaoCardBean> cardList) {
        this.cardList = cardList;
    }

    public PaymentCodeBean getCodeInfo() {
        return codeInfo;
    }

    public void setCodeInfo(PaymentCodeBean codeInfo) {
        this.codeInfo = codeInfo;
    }
}
