package com.elrevia.mobads.plugin.crash;

import android.util.Log;

/**
 * Where the plugin puts the errors it catches, so that none of them crashes the host app.
 */
public class CrashReporter {
    private static final String TAG = "ad-sdkplugin-crash";

    public static void report(Throwable e) {
        Log.e(TAG, "caught in ad plugin", e);
    }
}
