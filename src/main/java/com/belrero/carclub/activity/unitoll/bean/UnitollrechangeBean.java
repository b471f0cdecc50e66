package com.belrero.carclub.activity.unitoll.bean;

import java.io.Serializable;

/**
 * Recharge entry status: 4 pending order, 5 interrupted deposit, 6 no device, 7 cards bound, 8 no usable device.
 */
public class UnitollrechangeBean implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
