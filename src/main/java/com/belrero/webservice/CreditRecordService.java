/*
 * Fetches a member's credit record log from the task/myintegrationlog endpoint, with or without a
 * date. The path passed to GetMethodURL starts with a slash, and concatenation adds none, so the
 * URL ends in index.php?//task/myintegrationlog. On any exception the method returns null.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class CreditRecordService extends BaseWS {

	Context ct;

	public CreditRecordService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 获得积分记录
	 * 
	 * @return
	 */
	public JSONObject getCreditRecord(String memberid, String nowdate,
			String index, String size, String tag) {
		String url = GetMethodURL("/task/myintegrationlog");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			// nowdate is sent in addition to the fields of the overload below.
			json.add("nowdate", nowdate);
			json.add("size", size);
			json.add("index", index);
			json.add("tag", tag);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 获取我的积分（不带时间）
	 * 
	 * @param memberid
	 * @param index
	 * @param size
	 * @param tag
	 * @return
	 */
	public JSONObject getCreditRecord(String memberid, String index,
			String size, String tag) {
		String url = GetMethodURL("/task/myintegrationlog");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// This overload leaves out nowdate entirely rather than sending it empty.
			json.add("memberid", memberid);
			json.add("size", size);
			json.add("index", index);
			json.add("tag", tag);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
