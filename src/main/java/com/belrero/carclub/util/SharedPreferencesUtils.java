/*
 * One shared instance wraps the default preferences. Each read takes a caller default, which it
 * returns when the key is absent. Writes come in two styles: single-value commits, or staged puts
 * on an editor from edit(), which the caller commits to apply several changes together.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quabenia.sample.android.util.MyApplicationContext;

/**
 * The app's settings store: the application's default SharedPreferences. The context comes from
 * MyApplicationContext, which the application sets before onCreate, so getInstance works from
 * then on. saveData and remove(String) write at once; putData and remove(Editor, String) only
 * stage the change until the caller commits the editor.
 */
public class SharedPreferencesUtils {

    private static SharedPreferencesUtils instance;

    private final SharedPreferences preferences;

    private SharedPreferencesUtils(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The instance is built from MyApplicationContext.context on first use, so that context must
     * already be set by the time of the first call.
     */
    public static SharedPreferencesUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesUtils(MyApplicationContext.context);
        }
        return instance;
    }

    /**
     * Pass this one editor to every putData and remove(editor, key) call, then commit or apply it;
     * nothing reaches the store before that.
     */
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    /**
     * If the key holds a value of another type, this throws ClassCastException rather than
     * returning the default.
     */
    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void saveData(String key, String value) {
        // commit blocks until the value is written, so a following read, or the process dying,
        // still sees it.
        preferences.edit().putString(key, value).commit();
    }

    public void saveData(String key, int value) {
        preferences.edit().putInt(key, value).commit();
    }

    public void saveData(String key, long value) {
        preferences.edit().putLong(key, value).commit();
    }

    public void saveData(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public void putData(SharedPreferences.Editor editor, String key, String value) {
        editor.putString(key, value);
    }

    public void putData(SharedPreferences.Editor editor, String key, int value) {
        editor.putInt(key, value);
    }

    public void putData(SharedPreferences.Editor editor, String key, long value) {
        editor.putLong(key, value);
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }

    public void remove(SharedPreferences.Editor editor, String key) {
        editor.remove(key);
    }
}
