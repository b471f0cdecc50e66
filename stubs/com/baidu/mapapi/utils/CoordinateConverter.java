/* Stand-in for the Baidu Map SDK utilities (not served by any registry): converts between BD-09 and GCJ-02 with the published formula. */
package com.baidu.mapapi.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * from(COMMON) takes a GCJ-02 point and gives BD-09; from(BD09LL) takes a BD-09 point and gives
 * GCJ-02. convert() gives null when no point or type was set.
 */
public class CoordinateConverter {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    private CoordType mFrom;
    private LatLng mCoord;

    public enum CoordType {
        COMMON,
        BD09LL
    }

    public CoordinateConverter from(CoordType from) {
        mFrom = from;
        return this;
    }

    public CoordinateConverter coord(LatLng coord) {
        mCoord = coord;
        return this;
    }

    public LatLng convert() {
        if (mFrom == null || mCoord == null) {
            return null;
        }
        if (mFrom == CoordType.BD09LL) {
            double x = mCoord.longitude - 0.0065;
            double y = mCoord.latitude - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
            return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
        }
        double x = mCoord.longitude;
        double y = mCoord.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }
}
