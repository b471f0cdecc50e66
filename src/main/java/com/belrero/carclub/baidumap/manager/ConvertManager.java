/*
 * Builds MapBean values that hold both coordinate pairs from one input point, using the Baidu map
 * SDK's CoordinateConverter. The static handleCoordinate does all the work; the singleton only
 * stores an application context and handleCoordinate does not use it. type tells which system the
 * input is in: 1 treats it as BD09LL, 2 as COMMON, and any other value copies the point into both
 * pairs unchanged.
 */
package com.belrero.carclub.baidumap.manager;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.belrero.carclub.baidumap.bean.MapBean;

public class ConvertManager {
    private static ConvertManager instance = null;
    private Context mContext;

    private ConvertManager(Context context) {
        // Holding the application context rather than the caller's keeps a static field from
        // referencing an Activity.
        mContext = context.getApplicationContext();
    }

    /**
     * Created on the first call; later calls return the same instance and ignore their context
     * argument.
     */
    public static ConvertManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConvertManager(context);
        }
        return instance;
    }

    public static MapBean handleCoordinate(double lat, double lng, int type, String destination) {
        LatLng desLatLng = null;
        double latitudeGD = 0, longitudeGD = 0, latitudeBD = 0, longitudeBD = 0;
        switch (type) {
            case 1: {//百度地图转高德
                CoordinateConverter converter = new CoordinateConverter();
                // The input stays as the BD pair and the converter output becomes the GD pair.
                converter.from(CoordinateConverter.CoordType.BD09LL);
                converter.coord(new LatLng(lat, lng));
                desLatLng = converter.convert();
                latitudeGD = desLatLng.latitude;
                longitudeGD = desLatLng.longitude;
                latitudeBD = lat;
                longitudeBD = lng;
                break;
            }
            case 2: {//高德转百度地图
                CoordinateConverter converter = new CoordinateConverter();
                // Here the input stays as the GD pair and the converted result becomes the BD
                // pair.
                converter.from(CoordinateConverter.CoordType.COMMON);
                converter.coord(new LatLng(lat, lng));
                desLatLng = converter.convert();
                latitudeGD = lat;
                longitudeGD = lng;
                latitudeBD = desLatLng.latitude;
                longitudeBD = desLatLng.longitude;
                break;
            }
            // For example type 0 gives a bean whose BD and GD pairs are equal.
            default:
                latitudeGD = lat;
                longitudeGD = lng;
                latitudeBD = lat;
                longitudeBD = lng;
                break;
        }
        // Every branch assigns all four values, so the initial zeros never reach the bean.
        return new MapBean(latitudeBD, longitudeBD, latitudeGD, longitudeGD, destination);
    }

}
