/*
 * Holds the server address and builds endpoint URLs by appending a method path to a fixed base;
 * every service subclass uses it.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.webserverce.BaseWebService;

public class BaseWS extends BaseWebService {
	public static String serverIp = "app-server.example";
	/**
	 * WebService方法对应的url地址
	 */
	public static String Method_URL = "https://" + serverIp
			+ "/CYYAppServer/index.php?/";

	protected String GetMethodURL(String method_name) {
		return Method_URL + method_name;
	}

	protected Context mContext;

	public BaseWS(Context context) {
		mContext = context;
	}

}
