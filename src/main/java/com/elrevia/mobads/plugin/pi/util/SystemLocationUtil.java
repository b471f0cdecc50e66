/*
 * Finds the newest last known location among the device's enabled providers. init must run first
 * to keep the application and LocationManager. start then needs a coarse or fine location
 * permission, scans the providers, keeps the fix with the latest time and logs it.
 */
package com.elrevia.mobads.plugin.pi.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import com.elrevia.mobads.plugin.sdkimpl.SCAdSdkImpl;

/**
 * The device's last known location, read from the system when start is called and the app holds
 * a location permission; without one, nothing is read.
 */
public class SystemLocationUtil {
    private static Application application;
    private static LocationManager locationManager;
    private static Location location;

    public static void init(Application app) {
        application = app;
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public static void start() {
        // If init has not run, or the system has no location service, nothing is read.
        if (locationManager == null) {
            return;
        }
        // Either permission is enough; with neither, the stored location stays as it was.
        if (application.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && application.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // getProviders(true) lists only enabled providers.
        for (String provider : locationManager.getProviders(true)) {
            Location last = locationManager.getLastKnownLocation(provider);
            // The stored fix survives across start calls, so an older fix from any provider never
            // replaces a newer one.
            if (last != null && (location == null || last.getTime() > location.getTime())) {
                location = last;
            }
        }
        SCAdSdkImpl.LoggerHolder.getLogger().log("location: " + location);
    }
}
