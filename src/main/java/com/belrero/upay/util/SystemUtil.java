/*
 * Returns the device's ANDROID_ID, or empty text when the system gives none, so callers never get
 * null.
 */
package com.belrero.upay.util;

import android.content.Context;
import android.provider.Settings;

public class SystemUtil {

    /**
     * 设备标识（ANDROID_ID）
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
