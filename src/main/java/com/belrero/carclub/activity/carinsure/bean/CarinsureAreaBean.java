/*
 * Fixed pair of a province and one of its cities, set only by the constructor; the dialog list
 * shows the city.
 */
package com.belrero.carclub.activity.carinsure.bean;

/**
 * 车险投保地区（省、市）
 */
public class CarinsureAreaBean {

    private String province;
    private String city;

    public CarinsureAreaBean(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
