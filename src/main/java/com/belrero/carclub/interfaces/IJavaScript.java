/*
 * Holds URL strings that call JavaScript functions in a web page, names of messages the page sends
 * back, and the onLoad callback.
 */
package com.belrero.carclub.interfaces;

public interface IJavaScript {
	/*
	 * JS方法
	 */
	public static final String JS_LOGIN="javascript:login(memberid)";//用户登录后调用
	public static final String JS_SHARE="javascript:share()";//分享
	public static final String JS_REFRESHPAGE="javascript:refreshPage()";//刷新页面
	/**
	 * The argument names are literal text inside the string, not values filled in.
	 */
	public static final String JS_SEND_CAR_INFO="javascript:sendCarInfo(subCarband,subName)";//回传车辆型号和车牌号
	
	/*
	 * 接收js数据方法
	 */
	public static final String CB_SEND_CAR_INFO="sendCarInfo";//获取汽车车型信息，
	public static final String H5_ANDROID_TYPE="0";
	public void onLoad(String type,String action);
}
