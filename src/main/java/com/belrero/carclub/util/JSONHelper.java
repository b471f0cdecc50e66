/*
 * Collects string request parameters into one JSONObject and wraps its text as a UTF-8
 * StringEntity for an Apache HTTP request body.
 */
package com.belrero.carclub.util;

import in.srain.cube.views.ptr.util.PtrCLog;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON数据生成辅助类
 * 
 * 
 */
public class JSONHelper {
	private JSONObject request = null;

	public JSONHelper() {
		if (request == null) {
			request = new JSONObject();
		}
	}

	/**
	 * 添加请求参数
	 * 
	 * @param paramsname
	 *            参数名
	 * @param value
	 *            参数值
	 * @throws JSONException
	 */
	public void add(String paramsname, String value) throws JSONException {
		request.put(paramsname, value);
		// Logs the whole object after each add, so every parameter value appears in the log.
		PtrCLog.e("JSON","request:"+request.toString());
	}

	/**
	 * 获得rqstring数据
	 * 
	 * @return
	 * @throws UnsupportedEncodingException
	 */
	public StringEntity rqparams() throws UnsupportedEncodingException {
		// Can be called repeatedly; each call serializes the parameters added so far.
		return new StringEntity(request.toString(), "utf-8");
	}
	
}
