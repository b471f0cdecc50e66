/*
 * Keeps one VehicleTypeData in a single lazily created instance, so that one screen can set it and
 * another can read it.
 */
package com.belrero.carclub.peccancy.manager;

import com.belrero.carclub.peccancy.bean.VehicleTypeData;

/**
 * 车辆类型  列表
 */
public class VehicleTypeManager {
    private static VehicleTypeManager instance;

    private VehicleTypeData data;
    private VehicleTypeManager(){

    }
    public static VehicleTypeManager getInstance(){
        if(instance == null){
            instance = new VehicleTypeManager();
        }
        return instance;
    }

    public VehicleTypeData getVehicleTypeData() {
        // Returns null until setVehicleTypeData has been called.
        return data;
    }

    public void setVehicleTypeData(VehicleTypeData data) {
        this.data = data;
    }
}
