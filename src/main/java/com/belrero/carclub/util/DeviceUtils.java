/*
 * Stateless helpers that each read a system service afresh. getNetWork classifies the active
 * connection, and the lower-case and flag variants both derive from that one result. The Wi-Fi MAC
 * is read from the wlan0 network interface and the SSID from WifiManager. Foreground state is
 * judged from the running task list, and screen state from the power and keyguard services.
 */
package com.belrero.carclub.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * Network type, Wi-Fi and foreground-state helpers.
 */
public class DeviceUtils {

    /**
     * The active network: "WIFI", "2G", "3G", "4G", "5G", or "" when there is none or its type is
     * unknown.
     */
    public static String getNetWork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing or unconnected network gives "", the same result as an unknown type.
        if (info == null || !info.isConnected()) return "";
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return "WIFI";
        // Connections that are neither Wi-Fi nor mobile, such as Ethernet or Bluetooth, also give
        // "".
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return "";
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_LTE:
            // IWLAN (calls and data carried over Wi-Fi) is counted as 4G here.
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // Any subtype not listed, NETWORK_TYPE_UNKNOWN included, gives "".
            default:
                return "";
        }
    }

    public static String getNetWorkInLowerCase(Context context) {
        // Turns "WIFI" into "wifi" and "4G" into "4g"; "" stays "".
        return getNetWork(context).toLowerCase();
    }

    /**
     * The network as the flag video configs list: "1" Wi-Fi, "2" to "5" for 2G to 5G, "0" none or
     * unknown.
     */
    public static String formatNetworkNameToFlag(Context context) {
        // The flags follow getNetWork exactly: an LTE connection gives "4G" and so "4", and a
        // connection that is neither Wi-Fi nor mobile gives "" and so "0".
        String network = getNetWork(context);
        if ("WIFI".equals(network)) return "1";
        if ("2G".equals(network)) return "2";
        if ("3G".equals(network)) return "3";
        if ("4G".equals(network)) return "4";
        if ("5G".equals(network)) return "5";
        return "0";
    }

    /**
     * The Wi-Fi interface's MAC as "aa:bb:cc:dd:ee:ff", or "" when it cannot be read.
     */
    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is examined. If none exists, the loop ends and ""
                // is returned.
                if (!"wlan0".equalsIgnoreCase(ni.getName())) continue;
                byte[] mac = ni.getHardwareAddress();
                if (mac == null) return "";
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // b & 0xff turns the signed byte into 0 to 255 before formatting: the byte -86
                    // becomes 170 and prints as "aa".
                    sb.append(String.format("%02x", b & 0xff));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // Any failure while listing the interfaces is logged and leads to the "" below.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The SSID of the connected Wi-Fi without quotes, or null when no Wi-Fi is connected or the
     * name cannot be read.
     */
    public static String getConnectedWiFiName(Context context) {
        // The Wi-Fi service is taken from the application context, so the manager holds no
        // reference to the calling activity.
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        if (info == null) return null;
        String ssid = info.getSSID();
        // The system's placeholder for an unreadable name is treated the same as having no name.
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) return null;
        // The length check stops a lone quote character from reaching substring(1, 0), which would
        // throw. "\"Home\"" becomes "Home".
        if (ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * true when one of this app's tasks still holds an activity.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 tasks are inspected.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);
        if (tasks == null) return false;
        for (ActivityManager.RunningTaskInfo task : tasks) {
            // A task counts as the app's own when its base activity belongs to this package.
            if (task.baseActivity != null && context.getPackageName().equals(task.baseActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * true when the top task belongs to a home screen (launcher), i.e. the user left with Home.
     */
    public static boolean isHome(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        // An empty task list, or a top task with no top activity, counts as not home.
        if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) return false;
        String topPackage = tasks.get(0).topActivity.getPackageName();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // The top package is compared with every installed home activity, not only the default
        // one, so any launcher matches.
        List<ResolveInfo> homes = activity.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo info : homes) {
            if (info.activityInfo != null && topPackage.equals(info.activityInfo.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * true when the screen is off or locked.
     */
    public static boolean isReflectScreen(Activity activity) {
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        KeyguardManager km = (KeyguardManager) activity.getSystemService(Context.KEYGUARD_SERVICE);
        // Either condition alone is enough. A service that cannot be obtained is skipped, so with
        // neither service available the result is false.
        return (pm != null && !pm.isInteractive()) || (km != null && km.isKeyguardLocked());
    }
}
