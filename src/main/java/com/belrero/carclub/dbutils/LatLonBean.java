package com.belrero.carclub.dbutils;

/**
 * One recorded track point of the latlon table, both coordinates as text.
 */
public class LatLonBean {
    private String longitude;
    private String latitude;

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
