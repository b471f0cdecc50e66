/*
 * Holds a mesh point's detail as strings, plus a list of ServiceScopeBean groups. No field has a
 * setter or constructor argument, so a field set by nothing returns null from its getter.
 */
package com.belrero.carclub.meshpoint.bean;

import java.util.List;

/**
 * 网点详情
 */
public class MeshShopDelBean {

    private String name;
    private String address;
    private String service_time;
    private String tel;
    /**
     * distance, longitude and latitude are kept as text, so a caller must parse them before any
     * arithmetic or map use.
     */
    private String distance;
    private String longitude;
    private String latitude;
    private String url;
    /**
     * Each ServiceScopeBean groups one title with its item strings.
     */
    private List<ServiceScopeBean> service;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getService_time() {
        return service_time;
    }

    public String getTel() {
        return tel;
    }

    public String getDistance() {
        return distance;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getUrl() {
        return url;
    }

    public List<ServiceScopeBean> getService() {
        return service;
    }
}
