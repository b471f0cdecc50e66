/*
 * Wraps android.util.Log: log writes only while the public isDebug flag is set, and logError
 * writes every time.
 */
package com.od.util;

import android.util.Log;

/**
 * The SDK's log: messages only in debug, errors always.
 */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    /**
     * False until the host sets it, so debug messages are dropped by default.
     */
    public boolean isDebug;

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        if (isDebug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
