/*
 * Resolves the device's address on the Wi-Fi network from the DHCP gateway and publishes it as the
 * shared HOSTNAME base URL, which other code puts in front of remote paths. init must run before
 * anything reads HOSTNAME; until then HOSTNAME is null. The other helpers format the gateway
 * address, find a local IPv4 address and test Wi-Fi connectivity.
 */
package com.belrero.library.ftp.util;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.belrero.library.udp.util.InetAddressUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class NetUtil {

    public static String HOSTNAME;
    static int initTime = 0;

    public static String init(Application app) {

        try {
            WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            long gateway = wifiManager.getDhcpInfo().gateway;
            if (gateway == 0) {
                Thread.sleep(2000);
                gateway = wifiManager.getDhcpInfo().gateway;
            }

            HOSTNAME = "http://" + long2ip(gateway) + ":2017/";
            Log.d("hostname", HOSTNAME);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return HOSTNAME;
    }

    /**
     * The DHCP value stores the first octet in its lowest byte, so bytes are read from low to
     * high: 0x0101A8C0 gives 192.168.1.1.
     */
    public static String long2ip(long ip) {
        StringBuffer sb = new StringBuffer();
        sb.append(String.valueOf((int) (ip & 0xff))).append('.');
        sb.append(String.valueOf((int) ((ip >> 8) & 0xff))).append('.');
        sb.append(String.valueOf((int) ((ip >> 16) & 0xff))).append('.');
        sb.append(String.valueOf((int) ((ip >> 24) & 0xff)));
        return sb.toString();
    }

    public static String getBrocastId(Application app) {
        try {
            WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            long gateway = wifiManager.getDhcpInfo().gateway;
            return long2ip(gateway);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the first non-loopback address whose text form passes the IPv4 check, scanning
     * interfaces in enumeration order. It returns an empty string if none is found or the
     * enumeration throws.
     */
    public static String getLocalHostIp() {
        String ret = "";
        try {
            Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface nif = en.nextElement();// 得到每一个网络接口绑定的所有ip
                Enumeration<InetAddress> inet = nif.getInetAddresses();
                while (inet.hasMoreElements()) {
                    InetAddress ip = inet.nextElement();
                    if (!ip.isLoopbackAddress()
                            && InetAddressUtils.isIPv4Address(ip
                            .getHostAddress())) {
                        return ip.getHostAddress();
                    }

                }

            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ret;

    }

    /**
     * name:检查WiFi是否已连接
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiNetworkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiNetworkInfo.isConnected()) {
                return true;
        } else {
            return false;
        }
    }
}
