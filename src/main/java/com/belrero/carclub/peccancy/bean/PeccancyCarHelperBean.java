/*
 * Holds one helper entry with jump_type and sort kept as strings rather than numbers; there are no
 * setters, so the fields are only filled from outside by direct field access such as
 * deserialization.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 车友助手 (user_car_helper) entry: icon and name shown, url opened by jump_type.
 */
public class PeccancyCarHelperBean implements Serializable {
    private String id;
    private String name;
    private String icon;
    private String url;
    private String jump_type;
    private String sort;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getSort() {
        return sort;
    }
}
