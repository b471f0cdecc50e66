package com.belrero.carclub.unitollrecharge.bean;

import java.io.Serializable;

/**
 * Nearest service hall offered to continue an interrupted payment; distance in metres.
 */
public class ContinuePayBean implements Serializable {
    private String name;
    private String address;
    private int distance;
    private String service_time;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getDistance() {
        return distance;
    }

    public String getService_time() {
        return service_time;
    }
}
