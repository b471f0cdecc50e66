/*
 * Holds the fields of one scanned device as a mutable, serializable value object with plain
 * getters and setters, and a toString that prints every field; nothing is validated, derived or
 * shared between calls.
 */
package com.belrero.carclub.BLEService;

import java.io.Serializable;

public class ScanDeviceInfoMDL implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after recompiling;
     * changing it makes them fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -76525945460188888L;

    /**
     * Int fields default to 0 when never set, so a 0 here cannot be told apart from an unset
     * value.
     */
    private int id;
    private int user_id;
    /**
     * String fields default to null, and no setter checks its argument, so nulls and empty strings
     * pass straight through.
     */
    private String deviceid;
    private String senumber;
    private String qrcode;
    private String loadtype;
    private String state;
    private String manufactory;
    private String macaddress;
    /**
     * Kept as a String, so callers needing a number must parse it themselves.
     */
    private String maxpacklen;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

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

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getLoadtype() {
        return loadtype;
    }

    public void setLoadtype(String loadtype) {
        this.loadtype = loadtype;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getManufactory() {
        return manufactory;
    }

    public void setManufactory(String manufactory) {
        this.manufactory = manufactory;
    }

    public String getMacaddress() {
        return macaddress;
    }

    public void setMacaddress(String macaddress) {
        this.macaddress = macaddress;
    }

    public String getMaxpacklen() {
        return maxpacklen;
    }

    public void setMaxpacklen(String maxpacklen) {
        this.maxpacklen = maxpacklen;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order and quotes strings, so a fresh instance gives
        // ScanDeviceInfoMDL{id=0, user_id=0, deviceid='null', ...}.
        return "ScanDeviceInfoMDL{" +
                "id=" + id +
                ", user_id=" + user_id +
                ", deviceid='" + deviceid + '\'' +
                ", senumber='" + senumber + '\'' +
                ", qrcode='" + qrcode + '\'' +
                ", loadtype='" + loadtype + '\'' +
                ", state='" + state + '\'' +
                ", manufactory='" + manufactory + '\'' +
                ", macaddress='" + macaddress + '\'' +
                ", maxpacklen='" + maxpacklen + '\'' +
                '}';
    }
}
