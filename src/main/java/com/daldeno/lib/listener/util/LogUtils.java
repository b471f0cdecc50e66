/*
 * Wraps Log.i behind the constant debug flag, and the one-argument form logs under the "vlc" tag.
 */
package com.daldeno.lib.listener.util;

import android.util.Log;

public class LogUtils {

    public static final boolean debug = true;

    public static void i(String tag, String string) {
        if (debug) {
            Log.i(tag, string);
        }
    }

    public static void i(String string) {
        if (debug) {
            Log.i("vlc", string);
        }
    }

}
