package com.belrero.carclub.util;

import android.util.Log;

/**
 * The dashcam library's LogUtils (i(String), i(String, String), tag "vlc") with the e and w
 * levels the app also uses. Everything is logged while debug is true.
 */
public class LogUtils extends com.daldeno.lib.listener.util.LogUtils {

    private static final String TAG = "vlc";

    public static void e(String string) {
        if (debug) {
            Log.e(TAG, string);
        }
    }

    public static void e(String tag, Exception e) {
        if (debug) {
            Log.e(tag, String.valueOf(e), e);
        }
    }

    public static void w(String string) {
        if (debug) {
            Log.w(TAG, string);
        }
    }
}
