/*
 * Static logcat wrappers for the sign-in SDK that write info and error lines only while logEnabled
 * is true.
 */
package com.drarano.allnetlogin.sdk.util;

import android.util.Log;

/**
 * The sign-in SDK's log; quiet unless logging is enabled.
 */
public class LogUtil {
    /**
     * Starts false, so i and e write nothing until it is switched on.
     */
    private static boolean logEnabled = false;

    public static boolean isLogEnabled() {
        return logEnabled;
    }

    public static void i(String tag, String msg) {
        if (logEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (logEnabled) {
            Log.e(tag, msg);
        }
    }
}
