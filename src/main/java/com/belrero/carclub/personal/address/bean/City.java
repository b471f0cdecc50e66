/*
 * Holds one city's code and name; CityAdapter and ShopcarCityAdapter show getCityName, and both
 * fields stay null until set.
 */
package com.belrero.carclub.personal.address.bean;

public class City {
    private String cityCode;
    private String cityName;

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
