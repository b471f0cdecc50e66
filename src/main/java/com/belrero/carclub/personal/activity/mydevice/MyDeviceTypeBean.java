package com.belrero.carclub.personal.activity.mydevice;

import com.belrero.carclub.personal.activity.mydevice.bean.DeviceTypeListBean;
import java.util.List;

/**
 * Device types the user can bind, with the card and phone they go with.
 */
public class MyDeviceTypeBean {
    private String mobile;
    private String card_no;
    private String show_device_type;//0直接用第一个类型，1弹窗选择
    private List<DeviceTypeListBean> device_type_list;

    public String getCard_no() {
        return card_no;
    }

    public List<DeviceTypeListBean> getDevice_type_list() {
        return device_type_list;
    }

    public String getMobile() {
        return mobile;
    }

    public String getShow_device_type() {
        return show_device_type;
    }
}
