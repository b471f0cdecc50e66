/*
 * Describes one satellite entry, with a number, a type String and a signal value, all given at
 * once through the only constructor and read or replaced afterwards through accessors.
 */
package com.belrero.carclub.aldaria.bean;

public class SatelliteListBean {
    /**
     * Declaring this constructor removes Java's implicit no-argument one, so code that creates
     * instances through a no-arg constructor cannot build this class. The field initializers run
     * before this body and are always overwritten, so a null stType passed in stays null instead
     * of becoming the empty String.
     */
    public SatelliteListBean(int stNo, String stType, int stSignal) {
        this.stNo = stNo;
        this.stType = stType;
        this.stSignal = stSignal;
    }

    /** Satellite number */
    private int stNo = 0;
    /** Satellite type */
    private String stType = "";
    /** Signal value */
    private int stSignal = 0;

    public int getStNo() {
        return stNo;
    }

    public void setStNo(int stNo) {
        this.stNo = stNo;
    }

    public String getStType() {
        return stType;
    }

    public void setStType(String stType) {
        this.stType = stType;
    }

    public int getStSignal() {
        return stSignal;
    }

    public void setStSignal(int stSignal) {
        this.stSignal = stSignal;
    }

    @Override
    public String toString() {
        return "SatelliteListBean{" +
                "stNo=" + stNo +
                ", stType='" + stType + '\'' +
                ", stSignal=" + stSignal +
                '}';
    }
}
