/*
 * Sends statistics requests whose replies are not used: a click count for a content item, and an
 * event record with timing, device, app version and location fields. Both build xUtils
 * RequestParams and go through one shared sendRequest as POST, tagging the callback with 1 or 2.
 * The success and failure callbacks are empty, so replies and errors are dropped. One instance is
 * created lazily and reached through getInstance.
 */
package com.belrero.carclub.FM.manager;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.client.HttpRequest;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.manager.LoginManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.CallbackParams;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.HttpUtil;
import com.belrero.carclub.util.UIUtil;

public class CountClickManager implements HttpUtil.CustomRequestCallback {
	private static CountClickManager instance;
	/**
	 * A comment count string that callers set and read; nothing in this class changes it.
	 */
	private String detailCommentNum = "";

	
	public String getDetailCommentNum() {
		return detailCommentNum;
	}

	public void setDetailCommentNum(String detailCommentNum) {
		this.detailCommentNum = detailCommentNum;
	}

	/**
	 * The instance is created on first use, and every later call returns that same object.
	 */
	public static CountClickManager getInstance() {
		if (instance == null) {
			instance = new CountClickManager();
		}
		return instance;
	}
	
	/**
	 * type is sent as text along with the stored login token. VideoAdapter calls this with 2 and a
	 * video id.
	 */
	public void doPostCountClick(Activity activity,int myTYPE,String id){
		String url = "https://api-cp.service.example/edit/click";
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", ""+myTYPE);
		params.addBodyParameter("id", id);
		params.addBodyParameter("token", LoginManager.token);
		sendRequest(url, params,1,activity);
	}
	/**
	 * Every field is added as a query-string parameter, even though the request goes out as POST.
	 */
	public void doPostCountDatas(Activity activity,String title,String url,String event,String _ts,String inTime,String _app,String _cat){
		String urlStr = "https://api-stats.service.example/fm";
        RequestParams params = new RequestParams();
		params.addQueryStringParameter("siteid", "1");
		params.addQueryStringParameter("_id", AndroidUtil
				.getMD5IMEI(activity));
		params.addQueryStringParameter("title",title );
		params.addQueryStringParameter("url",url);
		// Wraps the event name as a one-element JSON array string, so play becomes ["play"].
		String eventName = "[\""+event+"\"]";
		params.addQueryStringParameter("event", eventName);
		params.addQueryStringParameter("_ts", _ts);
		// time_spend is what UIUtil.getCompareDate returns for inTime against the current time
		// from UIUtil.getTime.
		params.addQueryStringParameter("time_spend",
				String.valueOf(UIUtil.getCompareDate(
						inTime, UIUtil.getTime())));
		params.addQueryStringParameter("_app",_app);
		params.addQueryStringParameter("version",FileUtils.getVersionName(activity));
		params.addQueryStringParameter("os",  "2");
		params.addQueryStringParameter("lat",
				Constant.currentLan);
		params.addQueryStringParameter("lng",
				Constant.currentLon);
		params.addQueryStringParameter("_cat",_cat);
		// Tag 2 marks this request as the stats call, as opposed to tag 1 for the click count.
		sendRequest(urlStr, params, 2,activity);
	}
	
	/**
	 * All requests share this object as their callback, so they all end in the same empty
	 * handlers.
	 */
	private void sendRequest(String url, RequestParams params,int typeInt,Activity activity) {
		HttpUtil.sendRequest(url, params, new CallbackParams(typeInt),
				HttpRequest.HttpMethod.POST, this,activity);
	}

	/**
	 * Replies are ignored, so counting never changes what the user sees.
	 */
	@Override
	public void onSuccess(ResponseInfo<String> responseInfo,
			CallbackParams params) {
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
