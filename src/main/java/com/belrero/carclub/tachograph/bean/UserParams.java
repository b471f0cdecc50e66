/*
 * Stores and reads the device id and device URL in preferences under two fixed keys; reads return
 * an empty string when nothing was saved.
 */
package com.belrero.carclub.tachograph.bean;

import android.content.Context;

import com.belrero.carclub.tachograph.utils.Preferences;

public class UserParams {
    public static final String DEVICEID = "tochograph.deviceId";
    public static final String URL = "tochograph.url";
    public static void saveUserDeviceInfo(Context context,String deviceId,String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")){
            url = "http://" + url;
        }
        Preferences.writeConfig(context,DEVICEID,deviceId);
        Preferences.writeConfig(context,URL,url);
    }

    public static String getTochgraphDevId(Context context){
        return Preferences.readConfig(context,DEVICEID,"");
    }

    public static String getTochgraphDevUrl(Context context){
        return Preferences.readConfig(context,URL,"");
    }
}
