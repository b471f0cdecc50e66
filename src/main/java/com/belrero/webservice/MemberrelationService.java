/*
 * Wraps the member-relation endpoints: listing a member's fans and followed members, following and
 * unfollowing another member, and searching members by car and profile filters. Every method
 * builds its URL under memberrelation/, adds its fields to a new JSONHelper, posts them with a new
 * SyncHttpClient and returns the reply. An exception anywhere in those steps is caught and null is
 * returned, so null marks a failed call.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class MemberrelationService extends BaseWS {

	Context ct;

	public MemberrelationService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 获取我的粉丝列表
	 * 
	 * @return
	 */
	public JSONObject fetchMyFans(String memberid, String index, String size,
			String key) {
		String url = GetMethodURL("memberrelation/fetchMyFans");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			// index and size page the list, and key is sent alongside them as its own field.
			json.add("index", index);
			json.add("size", size);
			json.add("key", key);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 获取我关注的人
	 * 
	 * @param memberid
	 * @param index
	 * @param size
	 * @param key
	 * @return
	 */
	public JSONObject fetchMyFollows(String memberid, String index,
			String size, String key) {
		String url = GetMethodURL("memberrelation/fetchMyFollows");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// Same four fields as fetchMyFans, sent to the follows endpoint.
			json.add("memberid", memberid);
			json.add("index", index);
			json.add("size", size);
			json.add("key", key);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 关注某个人
	 * 
	 * @return
	 */
	public JSONObject follow(String memberid, String followmemberid) {
		String url = GetMethodURL("memberrelation/follow");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// cancelFollow sends the same two fields to its own endpoint.
			json.add("memberid", memberid);
			json.add("followmemberid", followmemberid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 取消关注某个人
	 * 
	 * @return
	 */
	public JSONObject cancelFollow(String memberid, String followmemberid) {
		String url = GetMethodURL("memberrelation/cancelFollow");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			json.add("followmemberid", followmemberid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 搜索车友
	 * 
	 * @return
	 */
	public JSONObject searchMember(String memberid, String brand,
			String carplace, String key, String gender, String index,
			String size, String subBrand) {
		String url = GetMethodURL("memberrelation/searchMember");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// Eight fields are sent, each as the string given, including index and size for
			// paging.
			json.add("memberid", memberid);
			json.add("brand", brand);
			json.add("carplace", carplace);
			json.add("key", key);
			json.add("gender", gender);
			json.add("index", index);
			json.add("size", size);
			// The parameter subBrand is sent under the lowercase key subbrand; renaming the key
			// would change what the server receives.
			json.add("subbrand", subBrand);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
