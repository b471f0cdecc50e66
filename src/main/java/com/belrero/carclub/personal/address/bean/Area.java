/*
 * Holds one district's code and name for the area picker, where AreaAdapter shows getAreaName;
 * both fields stay null until their setters run.
 */
package com.belrero.carclub.personal.address.bean;

public class Area {
    private String areaCode;
    private String areaName;

    public String getAreaCode() {
        return areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }
}
