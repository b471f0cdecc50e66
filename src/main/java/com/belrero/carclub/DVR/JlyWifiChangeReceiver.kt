/*
 * Watches Wi-Fi state broadcasts through one shared receiver and tells registered listeners
 * whether the phone has joined a recorder's hotspot. Static helpers attach the receiver and the
 * listeners to that one instance. onReceive stores the connected SSID in Constant and sorts it by
 * name pattern. When the SSID is hidden, it asks DVRManager for the recorder's name, and the
 * result is finished in onJlyWifiNameReturned.
 */
package com.belrero.carclub.DVR

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager

import com.belrero.carclub.DVR.listener.OnJlyWifiNameReturnedListener
import com.belrero.carclub.DVR.manager.DVRManager
import com.belrero.carclub.config.Constant
import com.belrero.carclub.util.DeviceUtils

class JlyWifiChangeReceiver : BroadcastReceiver(), OnJlyWifiNameReturnedListener {

    companion object {

        /**
         * Set once a non-null context registers the receiver; unRegisterReceiver does nothing
         * until then.
         */
        private var isRegister = false

        @JvmStatic
        fun registerReceiver(context: Context?) {
            context?.let {
                val filter = IntentFilter()
                filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                it.registerReceiver(InstanceHolder.instance, filter)
                isRegister = true
            }
        }

        @JvmStatic
        fun unRegisterReceiver(context: Context?) {
            if (isRegister && context != null) {
                context.unregisterReceiver(InstanceHolder.instance)
            }
        }

        @JvmStatic
        fun registerListener(listener: JlyWifiChangeListener?) {
            listener?.let {
                // The contains check keeps a listener from being added twice, so each one gets a
                // single callback per event.
                if (!InstanceHolder.instance.mListeners.contains(it)) {
                    InstanceHolder.instance.mListeners.add(it)
                }
            }
        }

        @JvmStatic
        fun unRegisterListener(listener: JlyWifiChangeListener?) {
            listener?.let {
                InstanceHolder.instance.mListeners.remove(it)
            }
        }
    }

    private object InstanceHolder {
        /**
         * Built on first access to InstanceHolder, so every static helper works on the same
         * receiver and listener list.
         */
        val instance = JlyWifiChangeReceiver()
    }

    private val mListeners: MutableList<JlyWifiChangeListener> = ArrayList()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (WifiManager.NETWORK_STATE_CHANGED_ACTION == intent?.action) {
            val info = intent?.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
            // Only CONNECTED and DISCONNECTED are handled; other states such as CONNECTING notify
            // no one.
            if (info?.state == NetworkInfo.State.CONNECTED) {
                val wifiName = DeviceUtils.getConnectedWiFiName(context)
                Constant.getInstance().connectedWifiName = wifiName
                if ("<unknown ssid>" == wifiName) {//当进入记录仪界面时，有可能未保存，则判断wifi是否为对应wifi
                    // The reply arrives in onJlyWifiNameReturned, which sends the connect or
                    // disconnect notice.
                    DVRManager.getInstance().getJlyWifiName(this)
                } else if (wifiName!=null) {
                    // For example ETCBOX-12345 and ETCBOXE68_123456 count as a recorder, while
                    // ETCBOX-1234 does not; a null name sends no notice at all.
                    if (wifiName.matches("^(ETCBOX-)[0-9]{5}\$".toRegex()) || wifiName.matches("^(ETCBOXE68_)[0-9]{6}$".toRegex())) {
                        //以ETCBOX-打头的五位数字，视为ETCBOX记录仪
                        //以ETCBOXE68_打头的6位数字，视为ETCBOX记录仪
                        notifyListeners(true)
                    } else {
                        notifyListeners(false)
                    }
                }

            } else if (info?.state == NetworkInfo.State.DISCONNECTED) {
                Constant.getInstance().connectedWifiName = null
                notifyListeners(false)
            }
        }
    }

    private fun notifyListeners(isWifiConnected: Boolean) {
        if (isWifiConnected) {
            for (listener in mListeners) {
                listener.onJlyWifiConnect()
            }
        } else {
            for (listener in mListeners) {
                listener.onJlyWifiDisconnect()
            }
        }
    }

    override fun onJlyWifiNameReturned(jlyWifiName: String?) {
        // A null or empty reply means no recorder: the stored name is left as it was and listeners
        // hear a disconnect. Any other reply is stored and reported as connected without the
        // pattern check.
        val isWrongWifiName = jlyWifiName.isNullOrEmpty()

        if (!isWrongWifiName) {
            Constant.getInstance().connectedWifiName = jlyWifiName
        }

        notifyListeners(!isWrongWifiName)
    }

    interface JlyWifiChangeListener {
        fun onJlyWifiConnect()

        fun onJlyWifiDisconnect()
    }

}
