/*
 * Stores and reads single boolean, float, int and String values in one shared-preferences file
 * named by PreferencesName. Each write opens an editor, puts one key and commits it at once, and
 * each read returns defValue when the key is absent.
 */
package com.belrero.carclub.tachograph.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
	/**
	 * Every overload uses this one file name, so writing a key with a second type replaces the
	 * earlier value.
	 */
	public final static	String  PreferencesName  = "";
	
	public static void writeConfig(Context context,String key,boolean value) {
		SharedPreferences preferences  = context.getSharedPreferences(PreferencesName, 0);
		SharedPreferences.Editor preferEditor = preferences.edit();
		preferEditor.putBoolean(key, value);
		// commit writes to disk synchronously and blocks the calling thread until it finishes.
		preferEditor.commit();
	}
	
	public static boolean readConfig(Context context,String key,boolean defValue) {
		SharedPreferences preferences 	= context.getSharedPreferences(PreferencesName, 0);
		// SharedPreferences throws ClassCastException if this key already holds a value of another
		// type.
		return preferences.getBoolean(key, defValue);
	}
	
	public static void writeConfig(Context context,String key,float value) {
		SharedPreferences preferences  = context.getSharedPreferences(PreferencesName, 0);
		SharedPreferences.Editor preferEditor = preferences.edit();
		preferEditor.putFloat(key, value);
		preferEditor.commit();
	}
	
	public static float readConfig(Context context,String key,float defValue) {
		SharedPreferences preferences 	= context.getSharedPreferences(PreferencesName, 0);
		return preferences.getFloat(key, defValue);
	}
	
	public static void writeConfig(Context context,String key,int value) {
		SharedPreferences preferences  = context.getSharedPreferences(PreferencesName, 0);
		SharedPreferences.Editor preferEditor = preferences.edit();
		preferEditor.putInt(key, value);
		preferEditor.commit();
	}
	
	public static int readConfig(Context context,String key,int defValue) {
		SharedPreferences preferences 	= context.getSharedPreferences(PreferencesName, 0);
		return preferences.getInt(key, defValue);
	}
	
	public static void writeConfig(Context context,String key,String value) {
		// Only the String overloads open the file with MODE_MULTI_PROCESS; the other overloads
		// pass mode 0.
		SharedPreferences preferences  = context.getSharedPreferences(PreferencesName, Context.MODE_MULTI_PROCESS);
		SharedPreferences.Editor preferEditor = preferences.edit();
		preferEditor.putString(key, value);
		preferEditor.commit();
	}
	
	public static String readConfig(Context context,String key,String defValue) {
		SharedPreferences preferences 	= context.getSharedPreferences(PreferencesName, Context.MODE_MULTI_PROCESS);
		return preferences.getString(key, defValue);
	}
}
