/*
 * Read-only pair of a city's area name and city id.
 */
package com.belrero.carclub.washcar.bean;

/**
 * 洗车城市
 */
public class WashCarCitybean {

    private String area;
    private String cityid;

    public String getArea() {
        return area;
    }

    public String getCityid() {
        return cityid;
    }
}
