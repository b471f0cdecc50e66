package com.belrero.carclub.personal.device.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole response of the bound-device list: data.info.
 */
public class MyDeciveData implements Serializable {
    private MyDeciveBean data;

    public MyDeciveBean getData() {
        return data;
    }

    public static class MyDeciveBean implements Serializable {
        private List<MyDeciveDataInfo> info;

        public List<MyDeciveDataInfo> getInfo() {
            return info;
        }
    }

    public static class MyDeciveDataInfo extends MyDeviceDataInfo {
    }
}
