/*
 * Bundles recharge data: one card's number and balance, the payment ways in the bean type the
 * recharge-way adapter lists, and the recharge amounts held as strings. Field and accessor names
 * keep their underscored form.
 */
package com.belrero.carclub.yuetongbao.bean;

import java.util.List;

public class RechargeInfoBean {
    private CardBean card_info;
    private List<PaymentWayBean> payments;
    private List<String> recharge_range;

    public CardBean getCard_info() {
        return card_info;
    }

    public void setCard_info(CardBean card_info) {
        this.card_info = card_info;
    }

    public List<PaymentWayBean> getPayments() {
        return payments;
    }

    public void setPayments(List<PaymentWayBean> payments) {
        this.payments = payments;
    }

    public List<String> getRecharge_range() {
        return recharge_range;
    }

    public void setRecharge_range(List<String> recharge_range) {
        this.recharge_range = recharge_range;
    }


    /**
     * CardBean is a non-static inner class, so code that builds one directly needs an enclosing
     * RechargeInfoBean instance; its balance stays a String like the other balances here.
     */
    public class CardBean {
        private String card_no;
        private String balance;

        public String getCard_no() {
            return card_no;
        }

        public void setCard_no(String card_no) {
            this.card_no = card_no;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }
    }
}
