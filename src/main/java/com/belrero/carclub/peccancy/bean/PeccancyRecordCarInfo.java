/*
 * Carries the car of a violation record as plain strings; being Serializable lets the same object
 * go into an Intent and be read back on the next screen.
 */
package com.belrero.carclub.peccancy.bean;

import java.io.Serializable;

/**
 * 违章记录所属车辆 (carinfo of the violation record): passed between the record, detail and
 * payment screens.
 */
public class PeccancyRecordCarInfo implements Serializable {
    private String plate_num;
    private String plate_type;
    private String vin;
    private String engine;
    private String brand;
    private String model;
    private String icon;

    public String getPlate_num() {
        return plate_num;
    }

    /**
     * Only plate number and plate type have setters, so they are the fields a screen can adjust
     * after the object is read; the rest stay as received.
     */
    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public String getPlate_type() {
        return plate_type;
    }

    public void setPlate_type(String plate_type) {
        this.plate_type = plate_type;
    }

    public String getVin() {
        return vin;
    }

    public String getEngine() {
        return engine;
    }

    public String getBrand() {
        return brand;
    }

    public String getModel() {
        return model;
    }

    public String getIcon() {
        return icon;
    }
}
