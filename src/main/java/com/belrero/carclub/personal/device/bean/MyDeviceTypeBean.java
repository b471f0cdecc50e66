package com.belrero.carclub.personal.device.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Device types the user can bind, with the card and phone they go with.
 * show_device_type: "0" opens the first type directly, "1" shows the list.
 */
public class MyDeviceTypeBean implements Serializable {
    private String mobile;
    private String card_no;
    private String show_device_type;
    private List<DeviceTypeInfoBean> device_type_list;

    public String getMobile() {
        return mobile;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getShow_device_type() {
        return show_device_type;
    }

    public List<DeviceTypeInfoBean> getDevice_type_list() {
        return device_type_list;
    }
}
