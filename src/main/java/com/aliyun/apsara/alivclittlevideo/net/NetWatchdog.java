/*
 * Turns connectivity broadcasts into connected or disconnected calls on a listener. It remembers
 * the previous state so a reconnection after an outage can be told apart from a plain connected
 * report. startWatch and stopWatch register and unregister the receiver, and isWatching makes
 * repeated calls to either one do nothing.
 */
package com.aliyun.apsara.alivclittlevideo.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络连接变化监听
 */
public class NetWatchdog {

    private Context mContext;
    private NetConnectedListener mNetConnectedListener;
    private boolean isWatching;
    /**
     * True after a broadcast found no connection; starts false. Example: a disconnect calls
     * onNetUnConnected and sets it, then the next connect calls onReNetConnected(true) and clears
     * it.
     */
    private boolean isDisconnected;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean connected = isConnected(context);
            if (mNetConnectedListener == null) {
                // State is still tracked without a listener, so one set later gets the right
                // reconnect flag.
                isDisconnected = !connected;
                return;
            }
            if (connected) {
                mNetConnectedListener.onReNetConnected(isDisconnected);
            } else {
                mNetConnectedListener.onNetUnConnected();
            }
            isDisconnected = !connected;
        }
    };

    public NetWatchdog(Context context) {
        // The application context keeps the registration independent of the activity that built
        // this object.
        mContext = context.getApplicationContext();
    }

    public void setNetConnectedListener(NetConnectedListener netConnectedListener) {
        mNetConnectedListener = netConnectedListener;
    }

    public void startWatch() {
        if (isWatching) {
            return;
        }
        isWatching = true;
        mContext.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    public void stopWatch() {
        if (!isWatching) {
            return;
        }
        isWatching = false;
        mContext.unregisterReceiver(mReceiver);
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public interface NetConnectedListener {
        /**
         * 网络已连接
         *
         * @param isReconnect 断开后重新连上时为true
         */
        void onReNetConnected(boolean isReconnect);

        /**
         * 网络已断开
         */
        void onNetUnConnected();
    }
}
