/*
 * Carries a single city string, readable through its getter and never set inside the class.
 */
package com.belrero.carclub.meshpoint.bean;

/**
 * 网点所在区县
 */
public class AreaBean {

    private String city;

    public String getCity() {
        return city;
    }
}
