/*
 * Wraps product queries and a purchase: the product list, a product's detail, a credit-points
 * product's detail, and buying an OBU product. Each method resolves its endpoint through
 * GetMethodURL, adds its fields to a new JSONHelper and posts them with a new SyncHttpClient. It
 * returns the reply, or null if any exception is thrown.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class ProductService extends BaseWS {
	Context ct;

	public ProductService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 获取商品列表
	 * 
	 * @return
	 */
	public JSONObject getProducts() {
		String url = GetMethodURL("product/getProducts");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// No fields are added, so the list request carries an empty parameter set.
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 获取商品详情
	 * 
	 * @param id
	 * @param memberid
	 * @return
	 */
	public JSONObject getProductById(String id, String memberid) {
		String url = GetMethodURL("product/getProductById");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			json.add("id", id);
			json.add("memberid", memberid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 购买OBU商品
	 * 
	 * @param memberid
	 * @param productid
	 * @param num
	 * @param phone
	 * @param plate
	 * @param frame
	 * @param engine
	 * @param cartype
	 * @param coupon
	 * @param usegold
	 * @return
	 */
	public JSONObject buyProduct(String memberid, String productid,
			String num, String phone, String plate, String frame,
			String engine, String cartype, String coupon, String usegold) {
		// The purchase posts to order/buyOBUProduct, not to a product/ path.
		String url = GetMethodURL("order/buyOBUProduct");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// Ten string fields are sent as given; num, coupon and usegold are neither parsed nor
			// checked here, so their format is left to the server.
			json.add("memberid", memberid);
			json.add("productid", productid);
			json.add("num", num);
			json.add("phone", phone);
			json.add("plate", plate);
			json.add("frame", frame);
			json.add("engine", engine);
			json.add("cartype", cartype);
			json.add("coupon", coupon);
			json.add("usegold", usegold);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 查看积分商品详情
	 * 
	 * @param id
	 * @param memberid
	 * @return
	 */
	public JSONObject getIntrgralProduct(String id, String memberid) {
		String url = GetMethodURL("product/getIntrgralProduct");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// Same fields as getProductById, sent to the credit-points product endpoint.
			json.add("id", id);
			json.add("memberid", memberid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
