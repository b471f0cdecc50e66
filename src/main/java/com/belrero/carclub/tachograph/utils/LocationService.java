/*
 * Builds, on the first getInstance call, a single LocationClient set up with GPS on, bd09ll
 * coordinates, address type "all" and a scan span of 0, and registers an internal listener on it.
 * Callers set an OnChangeLocListener and then call start. Each result reaches onReceiveLocation,
 * which overwrites the public shareLoc fields and reports the change. stop and unregisterListener
 * are independent: a stopped client keeps its listener, and clearing the listener leaves the
 * client running.
 */
package com.belrero.carclub.tachograph.utils;

import android.app.Application;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belrero.carclub.tachograph.bean.ShareLocation;

/**
 * 定位服务：one Baidu LocationClient for the share screens. Each location received updates
 * shareLoc and is passed to the listener as the previous and the new "city + district".
 */
public class LocationService {

    /**
     * Created and read only inside the synchronized getInstance. That lock does not cover shareLoc
     * or the listener.
     */
    private static LocationService instance;

    private LocationClient client;
    private OnChangeLocListener onChangeLocListener;
    /**
     * Public and mutated in place on every fix, so holders of this reference see each update.
     */
    public ShareLocation shareLoc = new ShareLocation();

    private LocationService(Application application) {
        client = new LocationClient(application);
        client.setLocOption(getDefaultLocationClientOption());
        // All instance field initializers, including locationListener declared further down, run
        // before this constructor body, so the listener registered here is not null.
        client.registerLocationListener(locationListener);
    }

    /**
     * The Application is used only on the first call; later arguments are ignored.
     */
    public static synchronized LocationService getInstance(Application application) {
        if (instance == null) {
            instance = new LocationService(application);
        }
        return instance;
    }

    public LocationClientOption getDefaultLocationClientOption() {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setAddrType("all");
        option.setScanSpan(0);
        return option;
    }

    /**
     * A null option is ignored and the current option stays in effect.
     */
    public void setLocationOption(LocationClientOption option) {
        if (option != null) {
            client.setLocOption(option);
        }
    }

    public void setOnChangeLocListener(OnChangeLocListener listener) {
        onChangeLocListener = listener;
    }

    public void unregisterListener() {
        onChangeLocListener = null;
    }

    public void start() {
        // The isStarted check keeps repeated start calls from starting the client again.
        if (!client.isStarted()) {
            client.start();
        }
    }

    public void stop() {
        if (client.isStarted()) {
            client.stop();
        }
    }

    private BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // Taken before the fields are overwritten, so it holds the previous place. On the
            // first fix, city and district are still null and lastLoc is "".
            String lastLoc = getLoc(shareLoc.city, shareLoc.district);
            shareLoc.lat = location.getLatitude();
            shareLoc.lng = location.getLongitude();
            shareLoc.city = location.getCity();
            shareLoc.district = location.getDistrict();
            shareLoc.addr = location.getAddrStr();
            if (onChangeLocListener != null) {
                onChangeLocListener.doChange(lastLoc, getLoc(shareLoc.city, shareLoc.district));
            }
        }
    };

    private static String getLoc(String city, String district) {
        // Null parts become empty strings; for example, city "A" with a null district gives "A",
        // and both null give "".
        return (city == null ? "" : city) + (district == null ? "" : district);
    }

    public interface OnChangeLocListener {
        void doChange(String lastLoc, String curLoc);
    }
}
