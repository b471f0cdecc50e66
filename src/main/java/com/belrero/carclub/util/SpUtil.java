/*
 * Reads and writes small app settings in SharedPreferences, grouped by file. "carclub" holds the
 * member id, the user model JSON and the push switch. "sp_welcome" holds the welcome-page flags,
 * "account" the last account, and "sp_data_ver" the tags data version. Every write uses commit,
 * which saves synchronously and blocks the caller until done.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.UserMDL;

public class SpUtil {
	public static UserMDL userMDL = null;
	
	// 存放欢迎首页信息 start
	private static String SP_WELCOME = "sp_welcome";
	private static String SP_DATA_VER = "sp_data_ver";
	
	/**
	 * 存放用户member
	 * 
	 * @param memberid
	 * @param context
	 */
	public static void savelogininfo(String memberid, Context context) {
		SharedPreferences logininfo = context.getSharedPreferences("carclub",
				Context.MODE_PRIVATE);
		logininfo.edit().putString("memberid", memberid).commit();
	}
	
	// 存放首次进入欢迎页面
	public static void saveAlreadyWelcome(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_WELCOME, Context.MODE_PRIVATE);
		// The key includes the version code, so after an update getAlreadyWelcome reads false
		// again while welcome_base stays true.
		String keyName = "welcome" + CurrApplication.getAppVersionCode(context);
		sp.edit().putBoolean(keyName, true).commit();
		// welcome_base has no version in its key and marks that the welcome page was seen on any
		// version.
		sp.edit().putBoolean("welcome_base", true).commit();
	}
	
	public static boolean getAlreadyWelcome(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_WELCOME, Context.MODE_PRIVATE);
		String keyName = "welcome" + CurrApplication.getAppVersionCode(context);
		return sp.getBoolean(keyName, false);
	}
	
	public static boolean getAlreadyWelcomeBase(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_WELCOME, Context.MODE_PRIVATE);
		return sp.getBoolean("welcome_base", false);
	}
	// 存放欢迎首页信息 end
	
	// 存放账号信息 start
	public static String getAccount(Context context) {
		SharedPreferences sp = context.getSharedPreferences("account", Context.MODE_PRIVATE);
		// Null when no account has been saved.
		return sp.getString("account",null);
	}
	
	/**
	 * 存放账号
	 * 
	 * @param account
	 * @param context
	 */
	public static void saveAccount(String account, Context context) {
		SharedPreferences logininfo = context.getSharedPreferences("account",
				Context.MODE_PRIVATE);
		logininfo.edit().putString("account", account).commit();
	}
	// 存放账号信息 end
	
	/**
	 * 获取member
	 * 
	 * @param context
	 * @return
	 */
	public static String getlogininfo(Context context) {
		SharedPreferences logininfo = context.getSharedPreferences("carclub",
				Context.MODE_PRIVATE);
		// "0" stands for no stored member, and MessageReceiver checks for it before fetching a
		// profile.
		return logininfo.getString("memberid", "0");
	}
	
	/**
	 * 存放用户mdl
	 * 
	 * @param userMdlJson
	 * @param context
	 */
	public static void saveUserMdl(String userMdlJson, Context context) {
		SharedPreferences logininfo = context.getSharedPreferences("carclub",
				Context.MODE_PRIVATE);
		logininfo.edit().putString("user_mdl", userMdlJson).commit();
	}
	
	/**
	 * 获取userMdl
	 * 
	 * @param context
	 * @return
	 */
	public static String getUserMdl(Context context) {
		SharedPreferences logininfo = context.getSharedPreferences("carclub",
				Context.MODE_PRIVATE);
		// Null until saveUserMdl has stored a JSON string.
		return logininfo.getString("user_mdl", null);
	}

	/**
	 * 存放推送开关
	 * 
	 * @param isPush
	 * @param context
	 */
	public static void savePushinfo(String isPush, Context context) {
		SharedPreferences logininfo = context.getSharedPreferences("carclub",
				Context.MODE_PRIVATE);
		logininfo.edit().putString("isPush", isPush).commit();
	}

	/**
	 * 获取推送开关
	 * 
	 * @param context
	 * @return
	 */
	public static String getPushinfo(Context context) {
		SharedPreferences logininfo = context.getSharedPreferences("carclub",
				Context.MODE_PRIVATE);
		// Defaults to "0". MessageReceiver suppresses notifications only when this is "1".
		return logininfo.getString("isPush", "0");
	}
	
	// 存放数据版本信息  start
	
	/**
	 * 标签
	 * @param ver
	 * @param context
	 */
	public static void saveTagsVer(int ver, Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_DATA_VER, Context.MODE_PRIVATE);
		sp.edit().putInt("tags", ver).commit();
	}
	/**
	 * 标签
	 * @param context
	 * @return
	 */
	public static Integer getTagsVer(Context context) {
		SharedPreferences sp = context.getSharedPreferences(SP_DATA_VER, Context.MODE_PRIVATE);
		// Returns 0 before saveTagsVer has run, boxed into an Integer.
		return sp.getInt("tags", 0);
	}
	
	
}
