/*
 * Thin pass-through to android.util.Log at error and info level, tags unchanged.
 */
package cn.com.solrinix.kaihu.log;

import android.util.Log;

public class AppLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
