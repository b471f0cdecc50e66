package com.belrero.carclub.activity.unitoll.bean;

import java.io.Serializable;

/**
 * Card check result: type 1 continue, 2 verify the holder's phone, 9 verify with a dummy account.
 */
public class UnitollBean implements Serializable {
    private int type;
    private String phone;

    public int getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }
}
