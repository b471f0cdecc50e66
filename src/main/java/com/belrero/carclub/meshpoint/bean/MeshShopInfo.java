/*
 * Holds one row of a mesh point list: id, name, address, distance and service time, each a string
 * with a getter only.
 */
package com.belrero.carclub.meshpoint.bean;

/**
 * 网点列表项
 */
public class MeshShopInfo {

    private String id;
    private String name;
    private String address;
    /**
     * distance is text, not a number, so sorting rows by it needs parsing first.
     */
    private String distance;
    private String service_time;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public String getService_time() {
        return service_time;
    }
}
