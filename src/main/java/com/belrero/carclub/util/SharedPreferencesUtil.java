/*
 * Each instance opens one private preferences file by name, and every setter writes a single value
 * and commits it synchronously before returning.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in a private preferences file of the given name. getString gives "" for a missing key.
 */
public class SharedPreferencesUtil {

    private final SharedPreferences preferences;

    public SharedPreferencesUtil(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    /**
     * No getter here reads ints or booleans back, and getString on a key stored this way throws
     * ClassCastException.
     */
    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
