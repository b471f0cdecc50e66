/*
 * Holds a city's name, stored in area, and its cityId; it has no setters.
 */
package com.belrero.carclub.washcar.bean;

/**
 * 城市
 */
public class Citybean {

    private String area;
    private String cityId;

    public String getArea() {
        return area;
    }

    public String getCityId() {
        return cityId;
    }
}
