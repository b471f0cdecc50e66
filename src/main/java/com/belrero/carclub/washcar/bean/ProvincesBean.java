/*
 * Read-only pair of a province's area name and id; the class offers getters only, no setters.
 */
package com.belrero.carclub.washcar.bean;

/**
 * 省份（本地数据库）
 */
public class ProvincesBean {

    private String area;
    private String provinceid;

    public String getArea() {
        return area;
    }

    public String getProvinceid() {
        return provinceid;
    }
}
