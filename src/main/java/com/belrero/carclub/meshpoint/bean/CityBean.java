/*
 * Pairs a city id with its city name; both are strings with getters and no setters.
 */
package com.belrero.carclub.meshpoint.bean;

/**
 * 网点城市
 */
public class CityBean {

    private String id;
    private String city;

    public String getId() {
        return id;
    }

    public String getCity() {
        return city;
    }
}
