/*
 * Callback that receives the device's Wi-Fi SSID, or null when the lookup fails.
 */
package com.belrero.carclub.DVR.listener;

public interface OnJlyWifiNameReturnedListener {
    void onJlyWifiNameReturned(String wifiName);
}
