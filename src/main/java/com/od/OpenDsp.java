/*
 * Registers the device with the ad server before any ad is requested. init first runs an emulator
 * check, stores the plan id in AdConfig, gathers network, hardware, carrier and identifier fields
 * into a parameter map and posts it asynchronously. The emulator check sets AdConfig.isSimulator
 * and the server response sets AdConfig.initFailed; the banner view reads both, so init has to run
 * first for them to describe this device. The identifier and carrier helpers read phone state only
 * when permissionHave reports the permission as granted, and fall back to other values otherwise.
 */
package com.od;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.od.util.AdConfig;
import com.od.util.HttpClient;
import com.od.util.Logger;
import com.od.util.ODData;
import com.od.util.ODJSONHelper;
import com.od.util.PrefsUtil;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

public class OpenDsp {

    /**
     * Private constructor: every member is static, so the class is used without an instance.
     */
    private OpenDsp() {
    }

    /**
     * Walks the network interfaces and returns the host address of the first non-loopback address
     * in enumeration order, which may be IPv4 or IPv6. Returns null when there is no such address
     * or when listing the interfaces throws SocketException.
     */
    private static String getLocalIpAddress() {
        String ip = null;
        Enumeration<NetworkInterface> en;
        try {
            for (en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface niface = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = niface.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress mInetAddress = enumIpAddr.nextElement();
                    if (!mInetAddress.isLoopbackAddress()) {
                        return mInetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException e) {

        }
        return ip;
    }

    /**
     * Resolves a device id in three tiers: the telephony device id if READ_PHONE_STATE is granted
     * and the SDK is below Android 10, then the value stored under the open_adeviceid preference,
     * then a newly generated value that is saved there. Each path also copies the result into
     * AdConfig.deviceId.
     */
    private static String getDeviceId2(Context context) {
        String deviceId = null;
        if (permissionHave(context, Manifest.permission.READ_PHONE_STATE)) {
            // On Android 10 and above the telephony id is never read, so those devices always use
            // the stored or generated id.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                deviceId = tm.getDeviceId();
            }
        }
        // An empty telephony id is handled the same way as null.
        if (deviceId == null || deviceId.equals("")) {
            if ((PrefsUtil.getString(context, "open_adeviceid") == null || PrefsUtil.getString(context, "open_adeviceid").equals("")))
            {
                // The generated id is the current epoch milliseconds followed by 18 random
                // lowercase letters, so a 13-digit timestamp gives a 31-character id.
                String deviceId2 = System.currentTimeMillis() + "";
                String s = "";
                int ls = 18;//拼接18位随机字符串
                for (int i = 0; i < ls; i++) {
                    // Math.random() is in [0,1), so d ranges from 97 to 122, the char codes of 'a'
                    // through 'z'.
                    int d = (int) (Math.random() * 26 + 97);
                    s = s + (char) d;
                }
                deviceId = deviceId2 + s;
                AdConfig.deviceId = deviceId;
                // Saving the id keeps it stable across launches, because later calls take the else
                // branch and reuse it.
                PrefsUtil.putString(context, "open_adeviceid", deviceId);
                return deviceId;
            } else {
                AdConfig.deviceId = PrefsUtil.getString(context, "open_adeviceid");
                return PrefsUtil.getString(context, "open_adeviceid");
            }
        } else {
            AdConfig.deviceId = deviceId;
            return deviceId;
        }
    }

    /**
     * Maps the SIM subscriber id to a carrier code by prefix: 1 for 46000 or 46002, 2 for 46001, 3
     * for 46003. Empty, unmatched or unreadable ids give 0.
     */
    @SuppressLint("MissingPermission")
    private static int getCarrierType(Context context) {
        // On Android 9 and above without READ_PHONE_STATE, the method returns 0 without calling
        // the telephony service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !permissionHave(context, Manifest.permission.READ_PHONE_STATE)) {
            return 0;
        }
        int carrier = 0;
        String IMSI = null;
        try {
            TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(context.TELEPHONY_SERVICE);
            IMSI = mTelephonyManager.getSubscriberId();
        } catch (Exception e) {}
        if (IMSI != null) {
            if (IMSI.equals("")) {
                carrier = 0;
            } else if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
                carrier = 1;
            } else if (IMSI.startsWith("46001")) {
                carrier = 2;
            } else if (IMSI.startsWith("46003")) {
                carrier = 3;
            }
        }
        return carrier;
    }

    /**
     * On an emulator this logs and returns without registering, leaving AdConfig.initFailed as it
     * was.
     */
    @SuppressLint("MissingPermission")
    public static void init(final Context context, final String planId) {

        if (notHasLightSensorManager(context)) {
            Logger.getInstance().logError("odInitError", "模拟器不能展示广告");
            return;
        }
        // The plan id is stored globally before the request is sent, whether or not registration
        // later succeeds.
        AdConfig.appId = planId;
        String url = "http://ads.example/equipment/init_equipment";

        Map params = new HashMap();
        params.put("ip", getLocalIpAddress());//ip
        // deviceType is 1 when the screen-size bits are LARGE or XLARGE, and 0 for small, normal
        // or undefined sizes.
        params.put("deviceType", (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0);//设备类型
        String manufacturer = "OTHER";//制造商
        // Manufacturer, model and OS version are sent only when READ_PHONE_STATE is granted. The
        // manufacturer is upper-cased and reduced to OTHER unless it is one of the seven listed
        // brands.
        if (permissionHave(context, Manifest.permission.READ_PHONE_STATE)) {
            manufacturer = Build.MANUFACTURER.toUpperCase();
            if (!manufacturer.equals("HUAWEI") && !manufacturer.equals("XIAOMI") && !manufacturer.equals("VIVO")
                    && !manufacturer.equals("LENOVO") && !manufacturer.equals("MEIZU") && !manufacturer.equals("OPPO") && !manufacturer.equals("SAMSUNG")) {
                manufacturer = "OTHER";
            }
        }
        params.put("make", manufacturer);
        params.put("model", permissionHave(context, Manifest.permission.READ_PHONE_STATE) ? Build.MODEL : "");//设备型号
        params.put("os", 1);//操作系统
        params.put("osv", permissionHave(context, Manifest.permission.READ_PHONE_STATE) ? Build.VERSION.RELEASE : "");//操作系统版本
        params.put("carrier", getCarrierType(context));//运营商
        // connectionType is 1 for wifi that is connected or connecting, and 2 for connected mobile
        // or when there is no wifi NetworkInfo. It is 0 otherwise or without ACCESS_WIFI_STATE,
        // and -1 when there is no ConnectivityManager.
        int connectionType = 0;
        if (permissionHave(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            ConnectivityManager conn_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (null == conn_manager) {
                connectionType = -1;
            } else {// 得到连接状态的实例
                NetworkInfo net_info_wifi = conn_manager.getNetworkInfo(conn_manager.TYPE_WIFI);
                if (net_info_wifi != null) {// wifi状态下的情况
                    NetworkInfo.State wifi = net_info_wifi.getState();
                    if (wifi != null
                            && (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING)) {
                        connectionType = 1;
                    } else {
                        NetworkInfo net_info_mobile = conn_manager.getNetworkInfo(conn_manager.TYPE_MOBILE);
                        connectionType = (net_info_mobile != null && net_info_mobile.isConnected()) ? 2 : 0;
                    }
                } else {// 非wifi状态下的情况
                    // With no wifi NetworkInfo, mobile is assumed without checking the mobile
                    // network.
                    connectionType = 2;
                }
            }
        }
        params.put("connectionType", connectionType);//移动网络类型
        String deviceId = getDeviceId2(context);
        params.put("deviceId", deviceId);//设备无用户唯一id

        // The post is asynchronous: init returns at once, and AdConfig.initFailed changes only
        // when this callback runs.
        HttpClient.getInstance().post(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is only logged and does not change AdConfig.initFailed.
                Logger.getInstance().log("odhttpresponse", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                Logger.getInstance().log("odhttpresponse", result + "");

                try {
                    ODData ODData = ODJSONHelper.parseObject(result, ODData.class);
                    // Code 1 means success. Any other code sets initFailed, which makes showBanner
                    // refuse requests with 70010.
                    if (ODData.getCode() == 1) {
                        AdConfig.initFailed = false;
                    } else {
                        AdConfig.initFailed = true;
                    }
                } catch (JSONException e) {
                    // A JSON parse failure is only printed, so initFailed is left unchanged.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 判断是否为模拟器
     */
    public static Boolean notHasLightSensorManager(Context context) {
        //检测是否安装电话软件
        Intent intent = new Intent();
        // Only resolution is checked: the dial intent is never started, so nothing is dialed.
        intent.setData(Uri.parse("tel:" + "123456"));
        intent.setAction(Intent.ACTION_DIAL);
        boolean hasPhone = true;
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            hasPhone = true;
        } else {
            hasPhone = false;
        }
        // The method returns true when no dialer resolves, and caches the same value in
        // AdConfig.isSimulator, which showBanner checks before each request.
        AdConfig.isSimulator = !hasPhone;
        return !hasPhone;
    }

    /**
     * Asks PackageManager whether this app's own package holds the named permission.
     */
    public static boolean permissionHave(Context context, String name) {
        PackageManager pm = context.getPackageManager();
        return (pm.checkPermission(name, context.getPackageName()) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Sets the debug switch on the shared Logger instance that the log calls here go through.
     */
    public static void setIsDebug(boolean isDebug){
        Logger.getInstance().isDebug = isDebug;
    }

}
