/*
 * Describes one bound recorder. The class has only getters and nothing in it sets a field, so each
 * value is whatever the deserializer put there, or null when the key was absent.
 */
package com.belrero.carclub.DVR.bean;

import java.io.Serializable;

/**
 * A recorder bound to the user (one entry of /common/jly/bind-list "data").
 */
public class DeviceAssociationBean implements Serializable {
    private String id;
    private String jly_no;//记录仪编号
    private String jly_sn;
    private String jly_name;
    private String jly_factory;//厂家
    private String model_name;
    private String car_num;//车牌号
    private String car_color;
    private String card_num;//卡号
    private String member_mobile;
    /**
     * Kept as a string, not a boolean. Test it with "1".equals(getIs_default()), which also gives
     * false when the value is null.
     */
    private String is_default;//1为默认设备

    public String getId() {
        return id;
    }

    public String getJly_no() {
        return jly_no;
    }

    public String getJly_sn() {
        return jly_sn;
    }

    public String getJly_name() {
        return jly_name;
    }

    public String getJly_factory() {
        return jly_factory;
    }

    public String getModel_name() {
        return model_name;
    }

    public String getCar_num() {
        return car_num;
    }

    public String getCar_color() {
        return car_color;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getMember_mobile() {
        return member_mobile;
    }

    public String getIs_default() {
        return is_default;
    }
}
