/*
 * Fetches help text of a given type from the setting/getsettingintro endpoint, posting the type
 * with a new SyncHttpClient and returning the reply, or null if any exception is thrown.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class SettingService extends BaseWS {

	Context ct;

	public SettingService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 获取帮助
	 * 
	 * @return
	 */
	public JSONObject getsettingintro(String type) {
		String url = GetMethodURL("setting/getsettingintro");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// type is the only field sent and is passed through as given.
			json.add("type", type);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
