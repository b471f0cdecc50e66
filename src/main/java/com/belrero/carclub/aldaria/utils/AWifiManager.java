package com.belrero.carclub.aldaria.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.belrero.carclub.application.ETCApplicationLike;

/**
 * WiFi helpers for the AldaRia recorder, whose address is the gateway of its WiFi hotspot.
 */
public class AWifiManager {

    private static WifiManager getWifiManager() {
        Context context = ETCApplicationLike.getInstance();
        if (context == null) {
            return null;
        }
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * The gateway address of the connected WiFi (the recorder), e.g. "192.168.43.1"; "" when not
     * connected.
     */
    public static String getIp() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager == null || wifiManager.getDhcpInfo() == null) {
            return "";
        }
        int gateway = wifiManager.getDhcpInfo().gateway;
        if (gateway == 0) {
            return "";
        }
        return (gateway & 0xff) + "." + ((gateway >> 8) & 0xff) + "." + ((gateway >> 16) & 0xff) + "." + ((gateway >> 24) & 0xff);
    }

    /**
     * Turns WiFi off so the phone goes back to its mobile network.
     */
    public static void closeWifi() {
        WifiManager wifiManager = getWifiManager();
        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(false);
        }
    }
}
