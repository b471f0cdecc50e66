/*
 * Lazily created singleton that decides whether the phone's current Wi-Fi is a dashcam hotspot by
 * matching its SSID against fixed patterns, and asks the device for its SSID over HTTP.
 * getJlyWifiName sends an asynchronous GET with cmd=1014 to a fixed LAN address. The XML reply is
 * converted to JSON and passed through handleDataCmd1014, which hands the listener either the SSID
 * or null. It also holds a showOnResume flag that this class only stores and returns for callers.
 */
package com.belrero.carclub.DVR.manager;

import android.content.Context;
import android.text.TextUtils;

import com.belrero.carclub.DVR.listener.OnJlyWifiNameReturnedListener;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class DVRManager {
    /**
     * Set on the first getInstance call and never cleared afterwards.
     */
    private static DVRManager instance;
    //极路客WIFI名称的正则表达式
    public static final String JLY_WIFI_REGEX = "^(ETCBOX-)[0-9]{5}$";
    //极路客设备序列码的正则表达式
    public static final String JLY_NO_REGEX = "^[0-9]{15}$";
    //万集设备WIFI名称的正则表达式
    public static final String AldaRia_WIFI_REGEX = "^(ETCBOXE68_)[0-9]{6}$";
    /**
     * No behaviour depends on this flag here; only the accessors below touch it.
     */
    private boolean showOnResume;

    /**
     * Command codes sent as the cmd query parameter. The set is not contiguous (1028, 1030 and
     * 1031 are absent), and only 1014 is used in this class.
     */
    public static final int DVR_CMD_1001 = 1001;
    public static final int DVR_CMD_1002 = 1002;
    public static final int DVR_CMD_1003 = 1003;
    public static final int DVR_CMD_1004 = 1004;
    public static final int DVR_CMD_1005 = 1005;
    public static final int DVR_CMD_1006 = 1006;
    public static final int DVR_CMD_1007 = 1007;
    public static final int DVR_CMD_1008 = 1008;
    public static final int DVR_CMD_1009 = 1009;
    public static final int DVR_CMD_1010 = 1010;
    public static final int DVR_CMD_1011 = 1011;
    public static final int DVR_CMD_1012 = 1012;
    public static final int DVR_CMD_1013 = 1013;
    public static final int DVR_CMD_1014 = 1014;
    public static final int DVR_CMD_1015 = 1015;
    public static final int DVR_CMD_1016 = 1016;
    public static final int DVR_CMD_1017 = 1017;
    public static final int DVR_CMD_1018 = 1018;
    public static final int DVR_CMD_1019 = 1019;
    public static final int DVR_CMD_1020 = 1020;
    public static final int DVR_CMD_1021 = 1021;
    public static final int DVR_CMD_1022 = 1022;
    public static final int DVR_CMD_1023 = 1023;
    public static final int DVR_CMD_1024 = 1024;
    public static final int DVR_CMD_1025 = 1025;
    public static final int DVR_CMD_1026 = 1026;
    public static final int DVR_CMD_1027 = 1027;
    public static final int DVR_CMD_1029 = 1029;
    public static final int DVR_CMD_1032 = 1032;
    public static final int DVR_CMD_1033 = 1033;

    private DVRManager() {
    }

    /**
     * Creates the instance on the first call, then returns that same object on later calls.
     */
    public static DVRManager getInstance() {
        if (instance == null) {
            instance = new DVRManager();
        }
        return instance;
    }


    /**
     * Example: "ETCBOX-12345" and "ETCBOXE68_123456" both pass, while "ETCBOX-1234" fails because
     * the first pattern needs exactly five digits.
     */
    public boolean isJlyWifiConnected(Context context) {
        //检测DVR是否连接
        if (!UIUtil.isWifiConnected(context)) {
            //Wifi未连接
            return false;
        }
        String ssidName = Constant.getInstance().getConnectedWifiName(context);
        if (TextUtils.isEmpty(ssidName)) {
            //Wifi名称是空
            return false;
        }
        // Either maker's hotspot counts: callers such as BaseActivity and WjVlcPlayActivity also
        // act on an AldaRia one.
        if (!ssidName.matches(JLY_WIFI_REGEX) && !ssidName.matches(AldaRia_WIFI_REGEX)) {
            //存在WIFI名称,但是不是设备的WIFI名称
            return false;
        }
        return true;
    }

    /**
     * True only when Wi-Fi is connected and the whole SSID matches AldaRia_WIFI_REGEX: "ETCBOXE68_"
     * and exactly six digits.
     */
    public boolean isAldaRiaWifiConnected(Context context) {
        //检测DVR是否连接
        if (!UIUtil.isWifiConnected(context)) {
            //Wifi未连接
            return false;
        }
        String ssidName = Constant.getInstance().getConnectedWifiName(context);
        if (TextUtils.isEmpty(ssidName)) {
            //Wifi名称是空
            return false;
        }
        // Only the E68 pattern is accepted here, so an "ETCBOX-" five-digit hotspot returns false
        // even though isJlyWifiConnected accepts it.
        if (!ssidName.matches(AldaRia_WIFI_REGEX)) {
            //存在WIFI名称,但是不是设备的WIFI名称
            return false;
        }
        return true;
    }

    public boolean isShowOnResume() {
        return showOnResume;
    }

    public void setShowOnResume(boolean showOnResume) {
        this.showOnResume = showOnResume;
    }

    /**
     * 获取极路客SSID
     *
     * @param listener
     */
    public void getJlyWifiName(final OnJlyWifiNameReturnedListener listener) {
        // The device reads the command from the cmd query parameter, so the request carries
        // cmd=1014.
        HashMap<String, String> params = new HashMap<>();
        //获取SSID
        params.put("cmd", String.valueOf(DVR_CMD_1014));

        // Read, write and connect timeouts are each 500 ms, so an unreachable device ends in
        // onError quickly.
        OkHttpUtils.get()
                .url("http://192.168.43.1:8000/")
                .addHeader("User-Agent", AndroidUtil.getUserAgent(null))
                .params(params)
                .build()
                .readTimeOut(500)
                .writeTimeOut(500)
                .connTimeOut(500)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The listener may be null; on a network error or timeout it otherwise
                        // receives null.
                        if (listener != null) {
                            listener.onJlyWifiNameReturned(null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The device replies in XML. Converting it to JSON lets the JSON lookups
                        // in handleDataCmd1014 read the fields.
                        response = StringUtils.xmlToJson(response);
                        handleDataCmd1014(response, listener);
                    }
                });
    }

    /**
     * Expects a Function object holding Status and Info. The SSID comes from Info.wifi_ssid, which
     * is passed on as found, possibly null.
     */
    private void handleDataCmd1014(String response, OnJlyWifiNameReturnedListener listener) {
        // With no listener nobody receives the result, so parsing is skipped.
        if (listener == null) {
            return;
        }
        String functionResult = StringUtils.getStringFromJson(response, "Function");
        String status = StringUtils.getStringFromJson(functionResult, "Status");
        // Putting the literal first means a missing or null Status counts as failure instead of
        // throwing; only the exact string "0" counts as success.
        if (!"0".equals(status)) {
            listener.onJlyWifiNameReturned(null);
            return;
        }
        String infoString = StringUtils.getStringFromJson(functionResult, "Info");
        String wifiName = StringUtils.getStringFromJson(infoString, "wifi_ssid");
        listener.onJlyWifiNameReturned(wifiName);
    }


}
