/*
 * Wraps the car endpoints: listing brands and the sub-brands under one, binding a car to a member,
 * listing a member's cars and removing one by plate. Every method follows the same steps. It
 * resolves the URL through GetMethodURL, adds the named fields to a new JSONHelper, posts them
 * with a new SyncHttpClient and returns the reply. Any exception during these steps is caught and
 * leaves the result null, so callers must treat null as a failed call.
 */
package com.belrero.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;

import org.json.JSONObject;

public class CarService extends BaseWS {

	Context ct;

	public CarService(Context context) {
		super(context);
		ct = context;
	}

	/**
	 * 品牌
	 * 
	 * @return
	 */
	public JSONObject getParentBrand() {
		String url = GetMethodURL("car/getParentBrand");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// No fields are added, so the request carries an empty parameter set.
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 车系
	 * 
	 * @return
	 */
	public JSONObject getSubBrand(String pid) {
		String url = GetMethodURL("car/getSubBrand");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// pid is the only field sent and is passed through as given.
			json.add("pid", pid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 绑定车牌
	 * 
	 * @param plate
	 * @param cartype
	 * @param brand
	 * @param frame
	 * @param engine
	 * @param memberid
	 * @return
	 */
	public JSONObject bindCar(String plate, String cartype, String brand,
			String frame, String engine, String memberid) {
		String url = GetMethodURL("car/bindCar");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// The six keys are fixed strings; each value is the matching parameter, passed through
			// unchanged and unchecked.
			json.add("plate", plate);
			json.add("cartype", cartype);
			json.add("brand", brand);
			json.add("frame", frame);
			json.add("engine", engine);
			json.add("memberid", memberid);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * 获取我的车辆
	 * 
	 * @param memberid
	 * @return
	 */
	public JSONObject getMyCar(String memberid) {
		String url = GetMethodURL("car/getMyCar");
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
	 * 删除车辆
	 * 
	 * @param memberid
	 * @return
	 */
	public JSONObject delCar(String memberid, String plate) {
		String url = GetMethodURL("car/delCar");
		JSONObject result = null;
		try {
			SyncHttpClient client = new SyncHttpClient();
			JSONHelper json = new JSONHelper();
			// Both memberid and plate are sent with the request.
			json.add("memberid", memberid);
			json.add("plate", plate);
			result = client.postJsonToServer(ct, url, json.rqparams());
		} catch (Exception e) {
		}
		return result;
	}
}
