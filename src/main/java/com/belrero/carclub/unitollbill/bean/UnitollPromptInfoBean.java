/*
 * Holds the card number, plate, type, identity type and code, receiving phone and an is_app flag
 * as read-only values. Field names mix camelCase and snake_case, and each getter keeps its field's
 * spelling, so code reading this must use those exact names.
 */
package com.belrero.carclub.unitollbill.bean;

import java.io.Serializable;

/**
 * Card holder's details shown before sending the bill to a phone.
 */
public class UnitollPromptInfoBean implements Serializable {
    private String cardNo;
    private String plate;
    private String type;
    private String id_type;
    private String id_code;
    private String rec_phone;
    private int is_app;

    public String getCardNo() {
        return cardNo;
    }

    public String getPlate() {
        return plate;
    }

    public String getType() {
        return type;
    }

    public String getId_type() {
        return id_type;
    }

    public String getId_code() {
        return id_code;
    }

    public String getRec_phone() {
        return rec_phone;
    }

    public int getIs_app() {
        return is_app;
    }
}
