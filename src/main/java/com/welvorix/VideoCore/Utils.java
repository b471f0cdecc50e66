/*
 * Writes messages to the Android log under one tag, gated by a global level. Each method writes
 * only when mLogLevel is at or below its threshold: 0 for LOGV, up to 5 for LOGF, with a default
 * of 2.
 */
package com.welvorix.VideoCore;

import android.util.Log;

public class Utils {

	static String TAG = "VideoCore";
	static int mLogLevel = 2;
	
	public static void SetLogLevel(int logLevel)
	{
		mLogLevel = logLevel;
		// Clamps the level into 0..5, so -3 becomes 0 and 9 becomes 5. At level 5 only LOGF still
		// writes.
		if(mLogLevel < 0) mLogLevel = 0;
		if(mLogLevel > 5) mLogLevel = 5;
	}
	
	public static void LOGV(String msg)
	{
		if (mLogLevel <= 0){
			Log.v(TAG,msg);
		}
	};
	
	public static void LOGD(String msg)
	{
		if (mLogLevel <= 1){
		    Log.w(TAG,msg);
		}
	};
	
	public static void LOGI(String msg)
	{
		if (mLogLevel <= 2){
		    Log.w(TAG,msg);
		}
	};
	
	public static void LOGW(String msg)
	{
		if (mLogLevel <= 3){
			Log.w(TAG, msg);
		}
	};
	
	public static void LOGE(String msg)
	{
		if (mLogLevel <= 4){
			Log.e(TAG, msg);
		}
	};
	
	public static void LOGF(String msg) {
		if (mLogLevel <= 5) { 
		       Log.wtf(TAG, msg); 
		}
	}
}
