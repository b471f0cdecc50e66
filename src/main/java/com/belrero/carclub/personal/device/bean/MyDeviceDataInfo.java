package com.belrero.carclub.personal.device.bean;

import java.io.Serializable;

/**
 * One bound recharge device (JSON "info" items).
 */
public class MyDeviceDataInfo implements Serializable {
    private String senumber;
    private String name;
    private String logo_url;

    public String getSenumber() {
        return senumber;
    }

    public String getName() {
        return name;
    }

    public String getLogo_url() {
        return logo_url;
    }
}
