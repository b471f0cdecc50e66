/*
 * One card row, Serializable, with five card fields plus the cardSign marker.
 */
package com.belrero.carclub.fuel.bean;

import java.io.Serializable;

/**
 * 加油卡；cardSign 不为空的一项是“申请加油卡”入口
 */
public class FuelCardItemBean implements Serializable {

    private String plate;
    private String cardNumber;
    private String phone;
    private int status;
    private String status_text;
    private String cardSign;

    /**
     * The only constructor sets cardSign alone and leaves the card fields null and status 0, which
     * suits the entry row; passing null gives an item with no marker.
     */
    public FuelCardItemBean(String cardSign) {
        this.cardSign = cardSign;
    }

    public String getPlate() {
        return plate;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public String getCardSign() {
        return cardSign;
    }
}
