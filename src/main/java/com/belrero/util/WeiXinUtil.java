/*
 * Shares a text message to WeChat, either to a single chat or to the timeline, through the WeChat
 * Open SDK. Each public send call first rebuilds and registers the shared static api through
 * regToWX. It then checks that WeChat is installed and supports the API. Only if both checks pass
 * does it wrap the text in a text object and a media message and send a request whose scene picks
 * the destination. Responses read from the activity's intent are turned into toasts.
 */
package com.belrero.util;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.belrero.belrero_ctllib.R;
import com.belrero.carclub.util.DialogHelper;

public class WeiXinUtil {
	/**
	 * Shared by both send methods and replaced on every call to regToWX, so it always belongs to
	 * the most recent context passed in.
	 */
	private static IWXAPI api;

	/**
	 * The context must be an Activity, because its intent is handed to handleIntent; any other
	 * Context fails the cast. The app id is read from resources twice, once to create the api and
	 * once to register it.
	 */
	private static void regToWX(Context mContext) {
		api = WXAPIFactory.createWXAPI(mContext, mContext.getResources()
				.getString(R.string.weixinshare_Id), true);
		api.registerApp(mContext.getResources().getString(
				R.string.weixinshare_Id));
		api.handleIntent(((Activity) mContext).getIntent(),
				new IWXAPIEventHandler() {

					@Override
					public void onResp(BaseResp resp) {
						// Error codes map to toasts: 0 success, -3 failure, -5 unsupported device,
						// -2 cancelled, -1 content submitted. Any other code shows nothing.
						if (resp.errCode == 0) {
							DialogHelper.showTost(mContext, "分享成功!");
						} else if (resp.errCode == -3) {
							DialogHelper.showTost(mContext, "分享失败!");
						} else if (resp.errCode == -5) {
							DialogHelper.showTost(mContext, "该设备不支持这项功能!");
						} else if (resp.errCode == -2) {
							DialogHelper.showTost(mContext, "你已取消了分享!");
						} else if (resp.errCode == -1) {
							DialogHelper.showTost(mContext, "内容已提交");
						}

					}

					@Override
					public void onReq(BaseReq req) {

					}
				});
	}

	/**
	 * 发送信息到微信好友
	 * 
	 * @param mContext
	 * @param mText
	 */
	public static void sendMesToWeiXinFriend(Context mContext, String mText) {
		regToWX(mContext);
		// If either check fails, the user gets a toast and no request is built or sent.
		if (!api.isWXAppInstalled() || !api.isWXAppSupportAPI()) {
			DialogHelper.showTost(mContext, "本机尚未安装微信或不支持微信！");
			return;
		}
		// 初始化一个WXTextObject对象
		WXTextObject textObj = new WXTextObject();
		textObj.text = mText;

		// 用WXTextObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		// 发送文本类型的消息时，title字段不起作用
		msg.description = mText;

		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis()); // transaction字段用于唯一标识一个请求
		req.message = msg;
		// WXSceneSession targets a single chat; sendMesToWeiXinFriends differs only in this scene
		// value.
		req.scene = SendMessageToWX.Req.WXSceneSession;

		// 调用api接口发送数据到微信
		api.sendReq(req);
	}

	/**
	 * 发送信息到微信朋友圈
	 * 
	 * @param mContext
	 * @param mText
	 */
	public static void sendMesToWeiXinFriends(Context mContext, String mText) {
		regToWX(mContext);
		if (!api.isWXAppInstalled() || !api.isWXAppSupportAPI()) {
			DialogHelper.showTost(mContext, "本机尚未安装微信或不支持微信！");
			return;
		}
		WXTextObject textObj = new WXTextObject();
		textObj.text = mText;

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = textObj;
		msg.description = mText;

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		// Timeline scene; the rest of the request is built exactly as in sendMesToWeiXinFriend.
		req.scene = SendMessageToWX.Req.WXSceneTimeline;

		api.sendReq(req);
	}
}
