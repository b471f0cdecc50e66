/*
 * Holds one ETC card's fields as strings. TopUpUtil.cardInfoOf fills every field except the
 * balance, and when the card reply is shorter than 28 bytes it leaves all of them null.
 */
package com.belrero.carclub.BLEService;

import java.io.Serializable;

/**
 * ETC card read through a device: file 0015 fields and the balance in yuan.
 */
public class TopUpCardInfo implements Serializable {
    /**
     * Two bytes at offsets 10-11 of file 0015, as four hex digits.
     */
    private String cardArea;
    /**
     * Eight bytes at offsets 12-19, as 16 hex digits.
     */
    private String cardNumber;
    private String cardVer;
    /**
     * GBK text of bytes 28-39, with trailing 0x00 or 0xFF bytes dropped; null when the file is
     * under 40 bytes.
     */
    private String plateNum;
    private String validity;
    /**
     * Yuan with two decimals, as TopUpUtil.balanceOf formats it: 1234 fen gives "12.34".
     */
    private String cardBalance;

    public String getCardArea() {
        return cardArea;
    }

    public void setCardArea(String cardArea) {
        this.cardArea = cardArea;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getCardVer() {
        return cardVer;
    }

    public void setCardVer(String cardVer) {
        this.cardVer = cardVer;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }
}
