/*
 * Holds a province's name, stored in area, and its provinceId, both read-only here.
 */
package com.belrero.carclub.washcar.bean;

/**
 * 省份
 */
public class ProvinceBean {

    private String area;
    private String provinceId;

    public String getArea() {
        return area;
    }

    public String getProvinceId() {
        return provinceId;
    }
}
