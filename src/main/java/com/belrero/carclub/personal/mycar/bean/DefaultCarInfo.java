/*
 * Holds a default vehicle's plate number and plate colour and exposes both through read-only
 * getters.
 */
package com.belrero.carclub.personal.mycar.bean;

/**
 * 默认车辆信息
 *
 **/
public class DefaultCarInfo {
    private String plate_num;   //车牌号
    private String car_color;   //车牌颜色

    public String getPlateNum() {
        return plate_num;
    }

    public String getCarColor() {
        return car_color;
    }

}
