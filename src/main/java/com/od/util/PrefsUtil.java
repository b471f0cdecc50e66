/*
 * Stores strings in the app-private preferences file od_sdk; getString gives null for a missing
 * key.
 */
package com.od.util;

import android.content.Context;

/**
 * The SDK's own preferences.
 */
public class PrefsUtil {
    private static final String NAME = "od_sdk";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background.
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
