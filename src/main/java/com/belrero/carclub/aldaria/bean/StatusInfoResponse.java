/*
 * Holds a status snapshot in plain fields with getters and setters: four int flags, a double
 * speed, network text and numbers, and one boolean. No accessor converts or checks a value, and
 * the class is Serializable with only primitive and String fields.
 */
package com.belrero.carclub.aldaria.bean;

import java.io.Serializable;

/**
 * As in ConfigResponse, no serialVersionUID is declared, so changing the set of fields changes the
 * computed id and older serialized instances no longer deserialize.
 */
public class StatusInfoResponse implements Serializable {
    /**
     * The fields named with is are ints read through getters such as getIsRecording, not booleans;
     * only is_insert is a true boolean, read through isIs_insert. Values other than 0 and 1 pass
     * through unchanged.
     */
    private int isRecording;
    private int isCloudRecording;
    private int isLocated;
    private int isTFCard;
    /**
     * gpsSpeed is a double, while GpsInfoRes keeps its speed as a String; neither class converts
     * one into the other.
     */
    private double gpsSpeed;
    private String netmode;//网络类型
    private int rsrp;//网络信号强度
    private int operator;//运营商
    private boolean is_insert;

    public boolean isIs_insert() {
        return is_insert;
    }

    public void setIs_insert(boolean is_insert) {
        this.is_insert = is_insert;
    }

    public int getRsrp() {
        return rsrp;
    }

    public void setRsrp(int rsrp) {
        this.rsrp = rsrp;
    }

    public String getNetmode() {
        return netmode;
    }

    public void setNetmode(String netmode) {
        this.netmode = netmode;
    }

    public int getOperator() {
        return operator;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getIsRecording() {
        return isRecording;
    }

    public void setIsRecording(int isRecording) {
        this.isRecording = isRecording;
    }

    public int getIsCloudRecording() {
        return isCloudRecording;
    }

    public void setIsCloudRecording(int isCloudRecording) {
        this.isCloudRecording = isCloudRecording;
    }

    public int getIsLocated() {
        return isLocated;
    }

    public void setIsLocated(int isLocated) {
        this.isLocated = isLocated;
    }

    public int getIsTFCard() {
        return isTFCard;
    }

    public void setIsTFCard(int isTFCard) {
        this.isTFCard = isTFCard;
    }

    public double getGpsSpeed() {
        return gpsSpeed;
    }

    public void setGpsSpeed(double gpsSpeed) {
        this.gpsSpeed = gpsSpeed;
    }
}
