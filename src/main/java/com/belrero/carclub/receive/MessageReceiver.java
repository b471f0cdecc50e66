/*
 * Turns XG push text messages into status-bar notifications that open a screen chosen by the
 * payload. onTextMessage checks the stored push switch, parses the message content as JSON and
 * hands it to showNotification. showNotification copies content, title, showtype and detailid into
 * fields, builds the Notification and picks a target activity. Targets that need a logged-in user
 * go through loadUsermdl, which either opens the tab host or fetches the member in UpdateUserInfo
 * and posts from onPostExecute. The fields and ct are receiver state shared by all these steps;
 * loadIntent posts the notification for every showtype except 3.
 */
package com.belrero.carclub.receive;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;
import com.belrero.carclub.FoundDetailActivity;
import com.belrero.carclub.MyCreditDetailActivity;
import com.belrero.carclub.MyMessageActivity;
import com.belrero.carclub.R;
import com.belrero.carclub.TabHostActivity;
import com.belrero.carclub.TopicHotActivity;
import com.belrero.carclub.common.CurrApplication;
import com.belrero.carclub.model.UserMDL;
import com.belrero.carclub.util.JUtil;
import com.belrero.carclub.util.SpUtil;
import com.belrero.webservice.UserService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽消息推送接收类
 * 
 */
public class MessageReceiver extends XGPushBaseReceiver {
	public static final String LogTag = "TPushReceiver";
	// 通知栏管理
	Notification mNotification;
	PendingIntent pendingIntent;
	/**
	 * Context of the message being handled. loadIntent and UpdateUserInfo read it after
	 * onTextMessage returns, so it must be set before showNotification runs.
	 */
	public Context ct = null;
	// 通知栏要跳转的界面
	Intent intent = null;
	// 通知栏信息
	String content = "";
	// 通知栏标题
	String title = "";
	// 点击跳转的ShowType
	String showtype = "";
	// 点击跳转的DetailID
	String detailid = "";
	
	@Override
	public void onUnregisterResult(Context context, int errorCode) {

	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {

	}

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {

	}

	@Override
	public void onNotifactionShowedResult(Context context,
			XGPushShowedResult notifiShowedRlt) {

	}

	@Override
	public void onNotifactionClickedResult(Context context,
			XGPushClickedResult message) {
	}

	@Override
	public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {

	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message) {
		// A stored push switch of "1" drops the message, while the stored default "0" lets it
		// through.
		if (!SpUtil.getPushinfo(context).equals("1")) {
			// 获取自定义key-value
			if (message != null && message.getContent() != null) {
				ct = context;
				try {
					// Malformed JSON goes to the catch below, and no notification is posted.
					JSONObject json = new JSONObject(message.getContent());
					showNotification(context,json);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 开始处理消息
	 * @param context
	 * @param json
	 */
	private void showNotification(Context context, JSONObject json) {
		// Each field is overwritten only when JUtil.GetString returns non-null. Otherwise it keeps
		// whatever value this receiver instance held before.
		if (JUtil.GetString(json, "content") != null) {
			content = JUtil.GetString(json, "content");
		}
		if (JUtil.GetString(json, "title") != null) {
			title = JUtil.GetString(json, "title");
		}
		if (JUtil.GetString(json, "showtype") != null) {
			showtype = JUtil.GetString(json, "showtype");
		}
		if (JUtil.GetString(json, "detailid") != null) {
			detailid = JUtil.GetString(json, "detailid");
		}
		// create a Notification
		mNotification = new Notification();
		mNotification.icon = R.drawable.appicon;
		// 自定义消息效果
		mNotification.defaults |= Notification.DEFAULT_VIBRATE;
		// FLAG_AUTO_CANCEL removes the notification once the user taps it.
		mNotification.flags = Notification.FLAG_AUTO_CANCEL;
		mNotification.tickerText = content;
		// 消息跳转区域
		if(!showtype.trim().equals("")){
			if (showtype.equals("1")) {
				if(CurrApplication.getInstance_2().getUsermdl()==null){
					loadUsermdl();
				}else{
					loadIntent(FoundDetailActivity.class,"pid",detailid);
				}
			} else if (showtype.equals("2")) {
				loadIntent(TopicHotActivity.class,"id",detailid);
			} else if (showtype.equals("3")) {
				if(detailid!=null&&!detailid.equals("")){
					// For showtype 3, detailid is parsed as a URI and opened with ACTION_VIEW. An
					// empty detailid falls back to the tab host.
					Uri uri=Uri.parse(detailid);
					intent = new Intent("android.intent.action.VIEW", uri);
				}else{
					intent = new Intent(ct,TabHostActivity.class);
				}
				pendingIntent = PendingIntent.getActivity(ct, 0, intent,
						PendingIntent.FLAG_CANCEL_CURRENT);
				mNotification.setLatestEventInfo(ct, title, content,
						pendingIntent);
				NotificationManager nm = (NotificationManager) ct
						.getSystemService(Context.NOTIFICATION_SERVICE);
				// Id 0 is the same one loadIntent uses, so each new notification replaces the one
				// before it.
				nm.notify(0, mNotification);
			} else if (showtype.equals("4")) {
				if(CurrApplication.getInstance_2().getUsermdl()==null){
					loadUsermdl();
				}else{
					loadIntent(MyCreditDetailActivity.class,"pid",detailid);
				}
			} else if (showtype.equals("5")) {
				if(CurrApplication.getInstance_2().getUsermdl()==null){
					loadUsermdl();
				}else{
					loadIntent(MyMessageActivity.class,null,null);
				}
			} else if (showtype.equals("6")) {
				loadIntent(TabHostActivity.class,null,null);
			}
		}
	}
	
	private void loadUsermdl(){
		// getlogininfo returns "0" when no member id is stored, which sends the tap to the tab
		// host instead of fetching a profile.
		String memberid = SpUtil.getlogininfo(ct);
		if (!memberid.equals("0")) {
			new UpdateUserInfo().execute(memberid);
		}else{
			loadIntent(TabHostActivity.class,null,null);
		}
	}
	
	/**
	 * Builds the tap intent, adding the extra only when pid is non-empty, and posts the
	 * notification. Request code 0 with FLAG_CANCEL_CURRENT cancels the previous PendingIntent, so
	 * its old extras are not reused.
	 */
	private void loadIntent(Class cls,String pidname,String pid){
		intent = new Intent(ct,cls);
		if(pid!=null&&!pid.equals("")){
			intent.putExtra(pidname,pid);
		}
		pendingIntent = PendingIntent.getActivity(ct, 0, intent,
		PendingIntent.FLAG_CANCEL_CURRENT);
		mNotification.setLatestEventInfo(ct, title,
				content, pendingIntent);
		NotificationManager nm = (NotificationManager) ct
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nm.notify(0, mNotification);
	}
	
	/**
	 * 更新个人信息
	 * 
	 */
	private class UpdateUserInfo extends AsyncTask<String, Void, JSONObject> {

		/**
		 * Runs off the main thread; params[0] is the member id passed in by loadUsermdl.
		 */
		@Override
		protected JSONObject doInBackground(String... params) {
			String memberid = params[0];
			UserService mUserService = new UserService(ct);
			return mUserService.getMemberInfo(memberid);
		}

		@Override
		protected void onPostExecute(JSONObject result) {
			super.onPostExecute(result);
			// Runs on the main thread. A successful reply caches the user and sets islogin, then
			// opens the screen for the showtype that caused the fetch. A null or failed reply
			// opens the tab host.
			if (result != null && JUtil.GetJsonStatu(result)) {
				UserMDL userModel = JUtil.fromJson(result, UserMDL.class);
				if (userModel != null) {
					CurrApplication.getInstance_2().setUsermdl(userModel);
					CurrApplication.getInstance_2().islogin=true;
				}
				// Reached even when fromJson returns null, in which case the target opens without
				// a cached user.
				if (showtype.equals("4")) {
					loadIntent(MyCreditDetailActivity.class,"pid",detailid);
				} else if (showtype.equals("5")) {
					loadIntent(MyMessageActivity.class,null,null);
				} else if(showtype.equals("1")){
					loadIntent(FoundDetailActivity.class,"pid",detailid);
				}
			} else {
				loadIntent(TabHostActivity.class,null,null);
			}
		}
	}
}
