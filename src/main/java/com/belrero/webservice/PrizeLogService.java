/*
 * Fetches a page of a member's red-envelope log from the task/myprizelog endpoint, returning the
 * reply, or null on any exception.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class PrizeLogService extends BaseWS {

	Context ct;

	public PrizeLogService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 抢红包列表
	 * 
	 * @return
	 */
	public JSONObject getPrizelog(String memberid, String nowdate, String index) {
		String url = GetMethodURL("/task/myprizelog");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			json.add("nowdate", nowdate);
			// The page size is fixed at 15; the caller supplies only the member, the date and
			// index.
			json.add("size", "15");
			json.add("index", index);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
