package com.belrero.carclub.manager;

import android.content.Context;
import android.text.TextUtils;

import com.belrero.carclub.util.HttpUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import cn.jpush.android.api.JPushInterface;

/**
 * Lazily created singleton holding one merchant order id, null until set.
 */
public class MoreDataManager {
	private static MoreDataManager instance;
	private String merchantsOrder_id;

	public String getMerchantsOrder_id() {
		return merchantsOrder_id;
	}

	public void setMerchantsOrder_id(String merchantsOrder_id) {
		this.merchantsOrder_id = merchantsOrder_id;
	}


	private MoreDataManager(){

	}

	public static MoreDataManager getInstance(){
		if (instance == null){
			instance = new MoreDataManager();
		}
		return instance;
	}

	/**
	 * Reports this device's push registration id with the signed-in token (ostype 1, app_type 1).
	 */
	public void doPostToJiGuang(Context context, String token) {
		String registrationID = JPushInterface.getRegistrationID(context);
		if (TextUtils.isEmpty(registrationID)) {
			return;
		}
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("registration_id", registrationID);
		params.addBodyParameter("ostype", "1");
		params.addBodyParameter("app_type", "1");
		HttpUtil.createHttpUtils().send(HttpRequest.HttpMethod.POST, "http://push.app.example/jpush/report", params,
				new RequestCallBack<String>() {
					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
					}

					@Override
					public void onFailure(HttpException error, String msg) {
					}
				});
	}
}
