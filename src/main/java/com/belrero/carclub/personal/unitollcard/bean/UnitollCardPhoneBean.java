package com.belrero.carclub.personal.unitollcard.bean;

import java.io.Serializable;

/**
 * Whether a card needs the holder's phone verified (type) and the phone numbers to verify with.
 */
public class UnitollCardPhoneBean implements Serializable {
    private int type;
    private String phone;

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }
}
