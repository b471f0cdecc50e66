/*
 * Describes one brand in the car brand tree with id, icon and name strings and its CarAgeThreeBean
 * model_list. It lives inside a CarAgeOneBean list and only stores values through getters and
 * setters.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here, so Java serialization derives one from the class
 * structure, and adding or removing fields changes the id that serialized copies must match.
 */
public class CarageTwoBean implements Serializable {
    private String brand_id;
    private String brand_icon;
    private String brand_name;
    private List<CarAgeThreeBean> model_list;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_icon() {
        return brand_icon;
    }

    public void setBrand_icon(String brand_icon) {
        this.brand_icon = brand_icon;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public List<CarAgeThreeBean> getModel_list() {
        return model_list;
    }

    public void setModel_list(List<CarAgeThreeBean> model_list) {
        this.model_list = model_list;
    }
}
