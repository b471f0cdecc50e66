/* Stand-in for the Baidu Map SDK (not served by any registry): the map draws nothing, searches never answer. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
    private LatLng location;

    public LatLng getLocation() {
        return location;
    }
}
