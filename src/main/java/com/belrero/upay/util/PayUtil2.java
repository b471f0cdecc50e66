/*
 * Starts a WeChat payment and reports progress through IUPayTransferCallbackInterface2. It reads
 * the app id from resources, registers it with the WeChat API, and toasts if WeChat is missing. A
 * local AsyncTask shows a progress dialog and fetches prepay fields from the server. On the UI
 * thread it reads the "data" object, stores the order number in WXPayEntryActivity, calls onReqOk,
 * and sends a PayReq. Errors go to onFail. The static app id, API and callback are replaced on
 * every pay call.
 */
package com.belrero.upay.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.belrero.carclub.wxapi.WXPayEntryActivity;
import com.belrero.pay.R;
import com.belrero.upay.IUPayTransferCallbackInterface2;
import com.belrero.upay.webservice.PayWS;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil2
{
    /**
     * Set from resources on each call and copied into req.appId.
     */
    private static String						s_appid;
    /**
     * A later pay call before this task finishes replaces the instance the earlier task sends
     * through.
     */
    private static IWXAPI						api;
    /**
     * Keeps the latest callback. The task uses the captured parameter instead.
     */
    public static IUPayTransferCallbackInterface2	callback	= null;

    public static void pay(final Context context, String payno, String paymoney, String paydesc, final IUPayTransferCallbackInterface2 callback)
    {
    	s_appid = context.getString(R.string.wechat_appid);
    	PayUtil2.callback = callback;
		api = WXAPIFactory.createWXAPI(context, s_appid);
		api.registerApp(s_appid);
		if (!api.isWXAppInstalled())
		{
			DialogHelper.showTost(context, "未安装微信!");
			return;
		}
		final String appcode = context.getPackageName();
		final String appuuid = SystemUtil.getDeviceId(context);
		class GetPrepayIdTask extends AsyncTask<String, String, JSONObject>
		{
			@Override
			protected JSONObject doInBackground(String... params)
			{
				// Runs off the UI thread. Index order must match the execute call below.
				return new PayWS(context).fetchWechatpayPrepayid(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7]);
			}

			@Override
			protected void onPostExecute(JSONObject result)
			{
				super.onPostExecute(result);
				// Dismissed before branching, so the dialog closes whichever way the reply goes.
				DialogHelper.closeProgressDialog();
				Log.e("Main", "result:" + result.toString());
				if (JsonUtil.GetJsonStatu(result))
				{
					String prepayId = "";
					String partnerid = "";
					String sign = "";
					String timestampnow = "";
					String noncestr = "";
					String packages = "";
					try
					{
						JSONObject object = result.getJSONObject("data");
						prepayId = JsonUtil.GetString(object, "prepayid");
						partnerid = JsonUtil.GetString(object, "partnerid");
						sign = JsonUtil.GetString(object, "signforandroid");
						timestampnow = JsonUtil.GetString(object, "timestamp");
						noncestr = JsonUtil.GetString(object, "noncestr");
						packages = JsonUtil.GetString(object, "package");
						String ordernum = JsonUtil.GetString(object, "ordernum");
						Log.e("Main", "object:" + object.toString());
						WXPayEntryActivity.orderNum = ordernum;
						// onReqOk runs only after all seven fields are read, and it fires before
						// sendReq.
						if (callback != null)
							callback.onReqOk();
					}
					catch (JSONException e2)
					{
						e2.printStackTrace();
						if (callback != null)
							callback.onFail(e2.getMessage());
						// The early return keeps a request with missing fields from being sent.
						return;
					}
					// Reached only when every field was read.
					PayReq req = new PayReq();
					req.appId = s_appid;
					req.partnerId = partnerid;
					req.prepayId = prepayId;
					req.nonceStr = noncestr;
					req.timeStamp = timestampnow;
					req.packageValue = packages;
					req.sign = sign;
					api.sendReq(req);
				}
				else
				{
					// The callback gets the server's "msg". A toast failure reports onFail again.
					if (callback != null)
						callback.onFail(JsonUtil.GetString(result, "msg"));

					try
					{
						DialogHelper.showTost(context, JsonUtil.GetString(result, "msg"));
					}
					catch (Exception e2)
					{
						if (callback != null)
							callback.onFail(e2.getMessage());
					}
				}
			}

			@Override
			protected void onPreExecute()
			{
				super.onPreExecute();
				try
				{
					// A failure to show the dialog goes to onFail without stopping the task.
					DialogHelper.showProgressDialog(context, "正在调用微信支付...");
				}
				catch (Exception e)
				{
					if (callback != null)
						callback.onFail(e.getMessage());
				}
			}
		}
		// Eight arguments in the order that doInBackground reads them: app id, pay number, device
		// id, fixed label, package name, SDK version, amount, description.
		new GetPrepayIdTask().execute(s_appid, payno, appuuid, "Unitoll", appcode, getSDKVer(), paymoney, paydesc);
		Log.e("MainActivity", "s_appid:" + s_appid + " ,payno:" + payno + " ,appuuid:" + appuuid + " Unitoll:" + "Unitoll" + " appcode:" + appcode + " getSDKVer:" + getSDKVer() + " paymoney:" + paymoney + " paydesc:" + paydesc);
    }
    
    /**
     * Sent to the server as the sixth argument.
     */
    public static String getSDKVer()
    {
        return Constant.SDK_VER;
    }
}
