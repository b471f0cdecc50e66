/*
 * Checks whether a given app package is installed, with constants holding the package names of
 * three map apps. getInstance creates the single instance lazily on first call.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class InstallMapUtils {
    public static final String AUTONAVI_MAP = "com.autonavi.minimap";//高德地图的包名
    public static final String BAIDU_MAP = "com.baidu.BaiduMap";//百度地图的包名
    public static final String TENCENT_MAP = "com.tencent.map";//腾讯地图的包名

    private static InstallMapUtils instance;

    private InstallMapUtils() {
    }

    public static InstallMapUtils getInstance() {
        if (instance == null) {
            instance = new InstallMapUtils();
        }
        return instance;
    }

    /**
     * Returns true only when the package manager finds pkgName; a NameNotFoundException is printed
     * and the result is false.
     */
    public boolean isAppInstall(Context context, String pkgName) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
