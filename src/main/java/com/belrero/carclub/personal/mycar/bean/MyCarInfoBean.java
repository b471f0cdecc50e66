/*
 * Read-only holder for one car's details. Every field is a String with only a getter, so the
 * values are filled from outside and this class does no parsing or checking of its own.
 */
package com.belrero.carclub.personal.mycar.bean;

/**
 * 车辆详情 (car_info): plate, plate colour, frame and engine numbers, model, registration date and
 * mileage.
 */
public class MyCarInfoBean {
    private String plate_num;
    private String car_color;
    private String carriage_num;
    private String engine_num;
    private String model_name;
    private String car_time;
    /**
     * Mileage is kept as text, so any arithmetic on it needs parsing first.
     */
    private String car_km;

    public String getPlate_num() {
        return plate_num;
    }

    public String getCar_color() {
        return car_color;
    }

    public String getCarriage_num() {
        return carriage_num;
    }

    public String getEngine_num() {
        return engine_num;
    }

    public String getModel_name() {
        return model_name;
    }

    public String getCar_time() {
        return car_time;
    }

    public String getCar_km() {
        return car_km;
    }
}
