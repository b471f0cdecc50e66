/*
 * Shared constants: the server base address, string ids for forum kinds and data types, and a
 * helper that chooses a root directory for app files.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.os.Environment;

public class Constant {

	/** 服务器地址 */
	public static final String BASE_URL = "http://api.example/";
	
	public static final String FORUM_TRAFFIC = "1";//交通
	public static final String FORUM_CAR_FRIEND = "2";//车友
	public static final String FORUM_QUICK_HELP = "3";
	public static final String FORUM_TIP_OFF = "4";
	
	
	/**  数据标签  **/
	public static final String DATA_TYPE_TAGS = "1";//标签
	
	/**
	  * 获取根目录: SD卡可用时为SD卡根目录, 否则为缓存目录
	  * @param context 应用的上下文
	  * @return 根目录
	  */
	 public static final String getRootPath(Context context)
	 {
	  // Starts with the app cache directory. The external storage root replaces it only when the
	  // storage state is MEDIA_MOUNTED.
	  String rootPath = context.getCacheDir().getAbsolutePath();
	  if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
	   rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
	  return rootPath;
	 }
}
