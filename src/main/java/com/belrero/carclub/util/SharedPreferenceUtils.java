/*
 * Static wrapper over one private preference file named "StoreManagerCommunicator", holding a
 * single shared reader and editor. initSharedPreference must run first. Until then each put, clear
 * and remove does nothing, and each getter returns a fixed fallback instead of its default
 * argument.
 */
package com.belrero.carclub.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {

	private static SharedPreferences settings;
	private static SharedPreferences.Editor editor;

	/**
	 * Calling this again replaces both shared fields. The lint suppression covers getting an
	 * editor here that is committed only in the other methods.
	 */
	@SuppressLint("CommitPrefEdits")
	public static void initSharedPreference(Context context){
		settings = context.getSharedPreferences("StoreManagerCommunicator", Context.MODE_PRIVATE);
		if (settings != null) {
			editor = settings.edit();
		}
	}

	/**
	 * Every write commits at once and synchronously, so each put is stored before the method
	 * returns.
	 */
	public static void putBoolean(String k, Boolean v){
		if (editor != null) {
			editor.putBoolean(k, v);
			editor.commit();
		}

	}

	public static void putInt(String k, int v){
		if (editor != null ) {
			editor.putInt(k, v);
			editor.commit();  // 提交调用commit()方法
		}

	}

	public static void putFloat(String k, float v){
		if (editor != null ) {
			editor.putFloat(k, v);
			editor.commit();  // 提交调用commit()方法
		}

	}

	public static void putString(String k, String v){
		if (editor != null ) {
			editor.putString(k, v);
			editor.commit();  // 提交调用commit()方法
		}

	}

	public static void putLong(String k, long v){
		if (editor != null) {
			editor.putLong(k, v);
			editor.commit();
		}

	}

	public static String getString(String k, String defaultV){
		if (settings != null) {
			// If the stored value and the default are both null, the empty string is returned
			// instead of null.
			return settings.getString(k, defaultV)!=null && !settings.equals("")?settings.getString(k, defaultV):"";
		}else{
			return "";
		}

	}

	public static int getInt(String k, int defaultV){
		if (settings != null) {
			return settings.getInt(k, defaultV);
		}else{
			// -1 is the not-initialised fallback here, so it cannot be told apart from a stored
			// -1.
			return -1;
		}

	}

	public static float getFloat(String k, float defaultV){
		if (settings != null) {
			return settings.getFloat(k, defaultV);
		}else{
			return -1;
		}

	}

	public static boolean getBoolean(String k, boolean defaultV){
		if (settings != null) {
			return settings.getBoolean(k, defaultV);
		}else{
			return false;
		}

	}

	public static long getLong(String k, long defaultV){
		if (settings != null) {
			return settings.getLong(k, defaultV);
		}else{
			return -1;
		}

	}

	public static void clear(){
		if (editor != null) {
			editor.clear();
			editor.commit();
		}

	}

	public static void remove(String k){
		if (editor != null) {
			editor.remove(k);
			editor.commit();
		}

	}

}
