/*
 * Mutable holder of one ETC card read over NFC, filled through setters and read through getters.
 * Every value, the balance included, is kept as the String it was read as, so callers parse or
 * compare the balance themselves. toString prints all four fields, which helps when logging a
 * read.
 */
package com.belrero.carclub.unitollrecharge.bean;

/**
 * ETC card read over NFC: card number, card version (hex), PIN type (hex) and balance in yuan.
 */
public class NfcCardInfo {
    private String cardNum;
    private String version;
    private String type;
    private String balance;

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public String toString() {
        // A field that was never set prints inside its quotes as the word null, e.g.
        // cardNum='null', rather than being left out.
        return "NfcCardInfo{" +
                "cardNum='" + cardNum + '\'' +
                ", version='" + version + '\'' +
                ", type='" + type + '\'' +
                ", balance='" + balance + '\'' +
                '}';
    }
}
