/*
 * Mutable holder for one account's card number, card type, balance and pay flag, with a getter and
 * a setter for each field. Being Serializable lets it be put in an Intent or Bundle.
 */
package com.belrero.carclub.yuetongbao.bean;

import java.io.Serializable;

/**
 * A Yuetongbao account; cardType "2.0" may pay on credit, payFlag 1 marks the chosen one.
 */
public class YuetongbaoCardBean implements Serializable {
    private String cardNo;
    private String cardType;
    private String balance;
    /**
     * An int, so it is 0 until set, which means the account is not marked as chosen.
     */
    private int payFlag;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getPayFlag() {
        return payFlag;
    }

    public void setPayFlag(int payFlag) {
        this.payFlag = payFlag;
    }
}
