package com.belrero.carclub.homepage.bean;

/**
 * City chosen on the H5 city page; HPFragment asks for that city's weather.
 */
public class HPCityWeatherBean {
    private String cityName;
    private String cityLatitude;
    private String cityLongitude;

    public HPCityWeatherBean(String cityName, String cityLatitude, String cityLongitude) {
        this.cityName = cityName;
        this.cityLatitude = cityLatitude;
        this.cityLongitude = cityLongitude;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityLatitude() {
        return cityLatitude;
    }

    public String getCityLongitude() {
        return cityLongitude;
    }
}
