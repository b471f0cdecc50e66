/*
 * Asks the server for the latest app version and the latest static data version. Each call builds
 * its endpoint URL through BaseWS, gathers parameters in a JSONHelper, posts them with a new
 * SyncHttpClient and returns the reply. If anything throws, it returns null instead.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class AppService extends BaseWS {

	/**
	 * Holds the same context as the base class mContext and is passed to every post.
	 */
	Context ct;

	public AppService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 获取app最新版本号
	 * 
	 * @return
	 */
	public JSONObject getAppVer(String devicetype) {
		String url = GetMethodURL("sys/getAppVer");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// The device type is the only field sent; getDataVer sends none.
			json.add("devicetype", devicetype);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		// A null result means the post threw or itself returned null.
		return result;
	}

	/**
	 * 获取静态数据最新版本号
	 * 
	 * @return
	 */
	public JSONObject getDataVer() {
		String url = GetMethodURL("sys/getDataVer");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
