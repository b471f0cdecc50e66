/*
 * Top of a nested car brand tree: a car_list_version string and a list of CarAgeOneBean groups,
 * whose CarageTwoBean brands each hold a model_list of CarAgeThreeBean entries.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;
import java.util.List;

public class CarageBean implements Serializable {
    private static final long serialVersionUID=1l;
    private String car_list_version;
    private List<CarAgeOneBean> list;

    public String getCar_list_version() {
        return car_list_version;
    }

    public void setCar_list_version(String car_list_version) {
        this.car_list_version = car_list_version;
    }

    public List<CarAgeOneBean> getList() {
        return list;
    }

    public void setList(List<CarAgeOneBean> list) {
        this.list = list;
    }
}
