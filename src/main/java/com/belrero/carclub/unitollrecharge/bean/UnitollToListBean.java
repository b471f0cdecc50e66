package com.belrero.carclub.unitollrecharge.bean;

import java.io.Serializable;

/**
 * Where to go after paying for a recharge: option_type and load_device pick the next screen.
 */
public class UnitollToListBean implements Serializable {
    private int option_type;
    private int load_device;
    private String message;
    private String order_id;

    public int getOption_type() {
        return option_type;
    }

    public int getLoad_device() {
        return load_device;
    }

    public String getMessage() {
        return message;
    }

    public String getOrder_id() {
        return order_id;
    }
}
