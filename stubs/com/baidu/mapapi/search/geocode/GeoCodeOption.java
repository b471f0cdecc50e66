/* Stand-in for the Baidu Map SDK (not served by any registry): the map draws nothing, searches never answer. */
package com.baidu.mapapi.search.geocode;

public class GeoCodeOption {

    public GeoCodeOption city(String city) {
        return this;
    }

    public GeoCodeOption address(String address) {
        return this;
    }
}
