/* Stand-in for xUtils 2 (not served by any registry): logs through android.util.Log, tagged with the calling class. */
package com.lidroid.xutils.util;

import android.util.Log;

public class LogUtils {

    private LogUtils() {
    }

    public static void e(String content) {
        Log.e(callerTag(), content);
    }

    public static void i(String content) {
        Log.i(callerTag(), content);
    }

    private static String callerTag() {
        String className = new Throwable().getStackTrace()[2].getClassName();
        return className.substring(className.lastIndexOf('.') + 1);
    }
}
