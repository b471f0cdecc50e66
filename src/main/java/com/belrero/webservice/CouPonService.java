/*
 * Wraps the coupon endpoints: looking up a coupon by code for a member, paging through a member's
 * coupons and fetching one coupon's detail. Each method resolves its URL and collects its string
 * fields in a JSONHelper. It then posts them with a new SyncHttpClient and returns the reply. An
 * exception leaves the result null.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class CouPonService extends BaseWS {
	Context ct;

	public CouPonService(Context context) {
		super(context);
		ct = context;
	}

	public JSONObject queryCouponByCode(String code, String memberid) {
		String url = GetMethodURL("coupon/queryCouponByCode");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// The coupon code and the member id are sent together, both as given.
			json.add("code", code);
			json.add("memberid", memberid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	public JSONObject getMyCouPon(String index, String size, String memberid) {
		String url = GetMethodURL("coupon/getMyCouPon");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// index and size are strings passed straight through as paging fields; no range check
			// is made here.
			json.add("index", index);
			json.add("size", size);
			json.add("memberid", memberid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	public JSONObject getCouponDetail(String couponid, String memberid) {
		String url = GetMethodURL("coupon/getCouponDetail");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// Same two-field shape as queryCouponByCode, but the coupon is named by couponid.
			json.add("couponid", couponid);
			json.add("memberid", memberid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
