/*
 * Wraps the task endpoints: the member's task list, doing one task by its code, and a paged call
 * to task/myintrgral. Two of the paths begin with a slash and one does not, and GetMethodURL
 * appends each as given. Each method posts its fields with a new SyncHttpClient and returns the
 * reply, or null on any exception.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class CreditTaskService extends BaseWS {
	Context ct;

	public CreditTaskService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 获取积分任务列表
	 * 
	 * @param memberid
	 * @return
	 */
	public JSONObject getCreditTask(String memberid) {
		String url = GetMethodURL("/task/tasklist");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 做任务
	 * 
	 * @param memberid
	 * @param taskcode
	 * @return
	 */
	public JSONObject doTask(String memberid, String taskcode) {
		String url = GetMethodURL("/task/dotask");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			// memberid and taskcode are both sent as given; neither is checked here.
			json.add("taskcode", taskcode);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	public JSONObject myintrgral(String index, String size, String memberid) {
		String url = GetMethodURL("task/myintrgral");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// Fields are added in a different order from the signature: memberid, then index, then
			// size.
			json.add("memberid", memberid);
			json.add("index", index);
			json.add("size", size);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
