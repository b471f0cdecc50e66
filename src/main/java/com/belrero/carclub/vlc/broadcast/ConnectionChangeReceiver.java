/*
 * On every broadcast it receives, this receiver asks ConnectivityManager for the WiFi network's
 * state. It calls wifiOn when WiFi is connected and wifiOff otherwise; the intent's action is not
 * checked. Broadcasts that arrive before a listener is set are dropped.
 */
package com.belrero.carclub.vlc.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络变化广播：on each network broadcast, tells the listener whether WiFi is connected.
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

    private onWifiListener mOnWifiListener;

    public void setOnWifiListener(onWifiListener listener) {
        mOnWifiListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mOnWifiListener == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or missing WiFi info counts as disconnected and ends in wifiOff.
        NetworkInfo wifiInfo = manager == null ? null : manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo != null && wifiInfo.isConnected()) {
            mOnWifiListener.wifiOn();
        } else {
            mOnWifiListener.wifiOff();
        }
    }

    public interface onWifiListener {
        void wifiOn();

        void wifiOff();
    }
}
