package com.elrevia.mobads.plugin.pi.util;

import android.util.Log;

/**
 * Debug log of the plugin: writes only while logging is open, each line led by the prefix.
 */
public class Logg {
    private static final String TAG = "mobads";

    private String logPrefix = "";
    private boolean openLog;

    public void setLogPrefix(String logPrefix) {
        this.logPrefix = logPrefix;
    }

    public void setOpenLog(boolean openLog) {
        this.openLog = openLog;
    }

    public void log(String msg) {
        if (openLog) {
            Log.d(TAG, logPrefix + msg);
        }
    }
}
