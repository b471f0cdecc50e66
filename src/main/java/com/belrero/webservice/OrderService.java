/*
 * Places an order for a physical product paid with credit points, and pages through the member's
 * redemption orders. Each call posts its fields to an order/ endpoint with a new SyncHttpClient
 * and returns the reply, or null on any exception.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class OrderService extends BaseWS {
	Context ct;

	public OrderService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 购买实物类商品
	 * 
	 * @return
	 */
	public JSONObject bugIntrgralProduct(String memberid, String productid,
			String name, String phone, String postno, String address) {
		String url = GetMethodURL("order/bugIntrgralProduct");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			json.add("productid", productid);
			// The name, phone, postno and address fields go out with the member and product ids in
			// one post, each as given.
			json.add("name", name);
			json.add("phone", phone);
			json.add("postno", postno);
			json.add("address", address);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 我的兑换列表
	 * 
	 * @param memberid
	 * @param index
	 * @param size
	 * @return
	 */
	public JSONObject getMyIntrgralOrder(String memberid, String index,
			String size) {
		String url = GetMethodURL("order/getMyIntrgralOrder");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("memberid", memberid);
			// index and size are passed through unchanged as paging strings.
			json.add("index", index);
			json.add("size", size);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
