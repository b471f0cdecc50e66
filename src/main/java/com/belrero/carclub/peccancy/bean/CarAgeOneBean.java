/*
 * Holds one group of the car brand tree: a brand_type label and the CarageTwoBean brands in it. It
 * sits between CarageBean and CarageTwoBean and only stores values through getters and setters.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;
import java.util.List;

public class CarAgeOneBean implements Serializable {
    private static final long serialVersionUID=1l;
    private String brand_type;
    private List<CarageTwoBean> brand_list;

    public String getBrand_type() {
        return brand_type;
    }

    public void setBrand_type(String brand_type) {
        this.brand_type = brand_type;
    }

    public List<CarageTwoBean> getBrand_list() {
        return brand_list;
    }

    public void setBrand_list(List<CarageTwoBean> brand_list) {
        this.brand_list = brand_list;
    }
}
