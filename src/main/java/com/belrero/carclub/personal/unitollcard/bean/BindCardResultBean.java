package com.belrero.carclub.personal.unitollcard.bean;

import java.io.Serializable;

/**
 * Result of binding one card: type "2" bound (the plate is set), "1" failed (with the reason).
 */
public class BindCardResultBean implements Serializable {
    private String cardno;
    private String plate;
    private String type;
    private String reason;

    public String getCardno() {
        return cardno;
    }

    public String getPlate() {
        return plate;
    }

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }
}
