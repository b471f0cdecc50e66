/*
 * Wraps the message endpoints: paging through a member's messages, marking one as read and
 * deleting one. Each method resolves its URL through GetMethodURL, adds the member id and its
 * other fields to a new JSONHelper, and posts them with a new SyncHttpClient. It returns the
 * reply, or null if any exception is thrown.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class MessageService extends BaseWS {

	Context ct;

	public MessageService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 获取我的消息列表
	 * 
	 * @return
	 */
	public JSONObject fetchMyMessage(String memberid, String index, String size) {
		String url = GetMethodURL("message/fetchMyMessage");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			// index and size are passed through unchanged as paging fields.
			json.add("index", index);
			json.add("size", size);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 设置消息状态为已读
	 * 
	 * @return
	 */
	public JSONObject setMessageIsRead(String memberid, String messageid) {
		String url = GetMethodURL("message/setMessageIsRead");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			// The message is keyed as messageid here but as id in delMessage, so the keys differ
			// between the two calls.
			json.add("messageid", messageid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 删除消息
	 * 
	 * @param memberid
	 * @param id
	 * @return
	 */
	public JSONObject delMessage(String memberid, String id) {
		String url = GetMethodURL("message/delMessage");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			json.add("id", id);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
