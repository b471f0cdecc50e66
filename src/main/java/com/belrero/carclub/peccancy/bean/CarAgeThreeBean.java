package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * One car model (id, icon, name) of a CarageTwoBean brand; returned as "carType" by
 * CarAgeActivity.
 */
public class CarAgeThreeBean implements Serializable {
    private String model_id;
    private String model_icon;
    private String model_name;

    public String getModel_id() {
        return model_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public String getModel_icon() {
        return model_icon;
    }

    public void setModel_icon(String model_icon) {
        this.model_icon = model_icon;
    }

    public String getModel_name() {
        return model_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }
}
