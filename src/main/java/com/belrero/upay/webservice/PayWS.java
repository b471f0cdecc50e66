/*
 * Requests the WeChat prepay data for an order: the eight order fields go as a JSON body to the
 * pay/fetchWechatpayPrepayid method through a blocking SyncHttpClient call, so it must run off the
 * main thread.
 */
package com.belrero.upay.webservice;

import android.content.Context;

import com.belrero.carclub.util.JSONHelper;
import com.belrero.net.SyncHttpClient;
import com.belrero.webservice.BaseWS;

import org.json.JSONObject;

/**
 * 支付相关请求，请求出错时返回 null
 */
public class PayWS extends BaseWS {

    public PayWS(Context context) {
        super(context);
    }

    /**
     * 获取微信支付预支付信息
     */
    public JSONObject fetchWechatpayPrepayid(String appid, String payno, String appuuid, String apptag,
                                             String appcode, String sdkver, String paymoney, String paydesc) {
        String url = GetMethodURL("pay/fetchWechatpayPrepayid");
        JSONObject result = null;
        try {
            SyncHttpClient client = new SyncHttpClient();
            JSONHelper json = new JSONHelper();
            json.add("appid", appid);
            json.add("payno", payno);
            json.add("appuuid", appuuid);
            json.add("apptag", apptag);
            json.add("appcode", appcode);
            json.add("sdkver", sdkver);
            json.add("paymoney", paymoney);
            json.add("paydesc", paydesc);
            // Any failure here, whether network, HTTP status or a reply that is not JSON, leaves
            // result null, so callers cannot tell the causes apart.
            result = client.postJsonToServer(mContext, url, json.rqparams());
        } catch (Exception e) {
        }
        return result;
    }
}
