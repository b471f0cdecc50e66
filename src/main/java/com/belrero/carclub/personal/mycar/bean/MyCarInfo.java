/*
 * Serializable holder for one car's plate, location, colour, engine, carriage and model fields,
 * plus a verified flag; nothing here checks them.
 */
package com.belrero.carclub.personal.mycar.bean;

import java.io.Serializable;

public class MyCarInfo implements Serializable {


    public int id;

    public String plate_num;
    public String city_code;
    public String province;
    public String car_color;
    public String engine_num;
    public String model_icon;
    public int model_id;
    public String model_name;

    public String carriage_num;

    public boolean verified;
}
