package com.belrero.carclub.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Device, app and signing helpers.
 */
public class AndroidUtil {

    /**
     * Salt appended to signed request fields; the same stand-in value the app passes to
     * StringUtils.getMD5SignParamUP.
     */
    private static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";

    /**
     * Package of the China Merchants Bank app.
     */
    private static final String CMB_PACKAGE = "cmb.pb";

    /**
     * The market channel; the same name JavaScriptHelper reports to H5 pages.
     */
    private static final String CHANNEL = "commonuse";

    /**
     * The device model, e.g. "MI 8".
     */
    public static String getInfo() {
        return Build.MODEL;
    }

    public static String getInfo(Context context) {
        return getInfo();
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * The Android release, e.g. "10".
     */
    public static String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getChannel() {
        return CHANNEL;
    }

    /**
     * The User-Agent the app sends, in the form of the system's http.agent:
     * "Dalvik/2.1.0 (Linux; U; Android 10; MI 8 Build/QKQ1.190828.002)".
     */
    public static String getUserAgent(Context context) {
        return "Dalvik/2.1.0 (Linux; U; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL
                + " Build/" + Build.ID + ")";
    }

    /**
     * The device id sent as distinct_id: Settings.Secure.ANDROID_ID, "" when there is none.
     */
    public static String getUDID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return StringUtils.getStringText(id);
    }

    /**
     * MD5 of the IMEI. Where the IMEI cannot be read (no READ_PHONE_STATE, or Android 10 and
     * later) the ANDROID_ID takes its place.
     */
    public static String getMD5IMEI(Context context) {
        String imei = "";
        if (selfPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                imei = StringUtils.getStringText(tm.getDeviceId());
            } catch (Exception e) {
                imei = "";
            }
        }
        if (TextUtils.isEmpty(imei)) {
            imei = getUDID(context);
        }
        return StringUtils.getMD5(imei);
    }

    /**
     * Sign of an SMS/voice code request: MD5 of mobile + ts + type + salt.
     */
    public static String getMD5AddSign(Context context, String mobile, String ts, String type) {
        return StringUtils.getMD5(mobile + ts + type + SIGN_SALT);
    }

    /**
     * Sign of a registration with password: MD5 of mobile + password + ts + type + salt.
     */
    public static String getMD5AddSignNew(Context context, String mobile, String password, String ts, String type) {
        return StringUtils.getMD5(mobile + password + ts + type + SIGN_SALT);
    }

    /**
     * Sign of the bank card request: MD5 of carNum + carColor + ts + salt.
     */
    public static String getMD5AddSign2(Context context, String carNum, String carColor, String ts) {
        return StringUtils.getMD5(carNum + carColor + ts + SIGN_SALT);
    }

    /**
     * Sign of the coordinate conversion: MD5 of lat + lng + ts + salt.
     */
    public static String getAddSign(Context context, String lat, String lng, String ts) {
        return StringUtils.getMD5(lat + lng + ts + SIGN_SALT);
    }

    /**
     * Compares dotted versions part by part as numbers: ("6.10", "6.2") gives 1. Missing or
     * non-numeric parts count as 0. Returns -1, 0 or 1.
     */
    public static int compareVersion(String version1, String version2) {
        String[] v1 = StringUtils.getStringText(version1).split("\\.");
        String[] v2 = StringUtils.getStringText(version2).split("\\.");
        int length = Math.max(v1.length, v2.length);
        for (int i = 0; i < length; i++) {
            int n1 = i < v1.length ? StringUtils.stringToInt(v1[i], 0) : 0;
            int n2 = i < v2.length ? StringUtils.stringToInt(v2[i], 0) : 0;
            if (n1 != n2) {
                return n1 > n2 ? 1 : -1;
            }
        }
        return 0;
    }

    public static boolean areNotificationsEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * Opens the system page of this app's notification settings (the app details page before
     * Android 8).
     */
    public static void toNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isSupportNfc(Context context) {
        return NfcAdapter.getDefaultAdapter(context) != null;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    public static boolean selfPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isCMBAppInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(CMB_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * true when this process is the one named after the package (not a :remote or :push process).
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) return true;
        int pid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return true;
    }
}
