/*
 * Serializable holder for six String values describing one device: deviceid, senumber, macaddress,
 * loadtype, manufactory and maxpacklen. Because every field is a String, the whole object can be
 * serialized as one value, for example as an Intent extra. There is no logic beyond plain getters
 * and setters.
 */
package com.belrero.carclub.personal.device.bean;

import java.io.Serializable;

public class QrcodeBean implements Serializable {
    private String deviceid;
    private String senumber;
    private String macaddress;
    private String loadtype;
    private String manufactory;
    /**
     * Stored as text; a caller needing a number parses it.
     */
    private String maxpacklen;

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getSenumber() {
        return senumber;
    }

    public void setSenumber(String senumber) {
        this.senumber = senumber;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getLoadtype() {
        return loadtype;
    }

    public void setLoadtype(String loadtype) {
        this.loadtype = loadtype;
    }

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getMaxpacklen() {
        return maxpacklen;
    }

    public void setMaxpacklen(String maxpacklen) {
        this.maxpacklen = maxpacklen;
    }
}
