package com.belrero.carclub.baidumap.bean;

import java.io.Serializable;

public class MapBean implements Serializable {
    private double latitudeBD;
    private double longitudeBD;
    private double latitudeGD;
    private double longitudeGD;
    /**
     * Display name only; MapListDialog URI-encodes it before putting it into either query string.
     */
    private String destination;

    public MapBean(double latitudeBD, double longitudeBD, double latitudeGD, double longitudeGD, String destination) {
        this.latitudeBD = latitudeBD;
        this.longitudeBD = longitudeBD;
        this.latitudeGD = latitudeGD;
        this.longitudeGD = longitudeGD;
        this.destination = destination;
    }

    public double getLatitudeBD() {
        return latitudeBD;
    }

    public void setLatitudeBD(double latitudeBD) {
        this.latitudeBD = latitudeBD;
    }

    public double getLongitudeBD() {
        return longitudeBD;
    }

    public void setLongitudeBD(double longitudeBD) {
        this.longitudeBD = longitudeBD;
    }

    public double getLatitudeGD() {
        return latitudeGD;
    }

    public void setLatitudeGD(double latitudeGD) {
        this.latitudeGD = latitudeGD;
    }

    public double getLongitudeGD() {
        return longitudeGD;
    }

    public void setLongitudeGD(double longitudeGD) {
        this.longitudeGD = longitudeGD;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }
}
