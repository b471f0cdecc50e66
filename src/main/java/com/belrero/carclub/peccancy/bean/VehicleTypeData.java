/*
 * Wraps the car_type list of SingleWheelDialogBean entries, exposed as getVehicleTypeList and
 * setVehicleTypeList and stored as given.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VehicleTypeData implements Serializable {
    private ArrayList<SingleWheelDialogBean> car_type;

    public ArrayList<SingleWheelDialogBean> getVehicleTypeList() {
        return car_type;
    }

    public void setVehicleTypeList(ArrayList<SingleWheelDialogBean> car_type) {
        this.car_type = car_type;
    }
}
