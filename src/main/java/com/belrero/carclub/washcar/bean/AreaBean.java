/*
 * Holds a district's name and id, exposed through getters only.
 */
package com.belrero.carclub.washcar.bean;

/**
 * 区县
 */
public class AreaBean {

    private String area;
    private String areaid;

    public String getArea() {
        return area;
    }

    public String getAreaid() {
        return areaid;
    }
}
