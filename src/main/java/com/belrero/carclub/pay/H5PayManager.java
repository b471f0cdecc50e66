/*
 * Starts a payment for a web page and follows it to a result. handlePay records the platform code,
 * maps it to a trade mode and builds POST parameters. Platforms 0 and 15 go through
 * UnionPayManager with a listener, and other valid platforms post to the repaid endpoint, whose
 * reply onSuccess routes to a per-platform handler. There is one instance, so paymentWay and
 * rawHtml are shared by every call, and a newer handlePay overwrites them before an earlier
 * payment's result arrives. An unconfirmed UnionPay result triggers an order detail query, whose
 * reply returns through the same onSuccess.
 */
package com.belrero.carclub.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.activity.WebViewActivity;
import com.belrero.carclub.common.manager.NewDataCountManager;
import com.belrero.carclub.config.Constants;
import com.belrero.carclub.unionpay.UnionPayListener;
import com.belrero.carclub.unionpay.UnionPayManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.MyWxUtils;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * desc   : h5 页面支付管理类
 */

public class H5PayManager implements OKHttpUtil.CustomRequestCallback {
    /**
     * Kept in a field because UnionPay results reach PayActivityListener and
     * handleUnionPayIsSuccess later, with no other way to learn the platform.
     */
    private int paymentWay;//页面传入的支付平台
    private int rawHtml;//招行支付时：未安装招行 App 为 1，已安装为 0；其他支付方式为 -1

    /**
     * Request type codes carried in CallbackMessage.type; onSuccess branches on these two, and a
     * reply of any other type is ignored.
     */
    private static final int PAY_TYPE_CREATE_ORDER = 2;//下单
    private static final int PAY_TYPE_UNIONPAY_IS_SUCCESS = 110;//请求银联支付是否成功

    /**
     * The holder defers creating the instance until getInstance first runs, and JVM class
     * initialization makes that happen once, even across threads.
     */
    private static class InstanceHolder{
        private static final H5PayManager INSTANCE = new H5PayManager();
    }

    private H5PayManager() {
    }

    public static H5PayManager getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public void handlePay(Context context, int platForm, String tradeId, int isNetWork) {
        paymentWay = platForm;
        toPayOrder(context,platForm, tradeId, isNetWork);
    }

    private void toPayOrder(Context context,int platForm, String tradeId, int isNetWork) {
        HashMap<String, String> params = new HashMap<>();
        params.put("trade_id", tradeId);
        params.put("trade_platform", String.valueOf(platForm));
        if (isNetWork == 1) {
            params.put("api_version", "cycle_pay");
        }

        // Must run before the rawHtml check below, since getTradModel resets rawHtml to -1 and
        // sets it only for platform 8; an unsupported code such as 3 returns -1 and stops with a
        // toast before any request.
        int tradeMode = getTradModel(context,platForm);
        if (tradeMode == -1) {
            MyToast.show(context, "请选择正确的支付方式", Toast.LENGTH_LONG);
            return;
        }
        params.put("trade_mode", tradeMode + "");

        if (rawHtml != -1) {
            params.put("rawHtml", rawHtml + "");
        }

        if (platForm == 1 && !MyWxUtils.isWXAppInstalledAndSupported(context)) {//没有安装微信
            MyToast.show(context, "未安装微信", Toast.LENGTH_LONG);
            return;
        }
        // UnionPay platforms bypass sendRequest, so their results come through the listener rather
        // than onSuccess.
        if (platForm == 0 || platForm == 15) {
            UnionPayManager.getInstance().setIsFromThirdParty(true);
            UnionPayManager.getInstance().buyGoods(context, "https://pay.payhost.example/trade/repaid", params, "-2");
            PayActivityListener paymentListener = new PayActivityListener();
            UnionPayManager.getInstance().setPayListen(paymentListener);
        } else {
            sendRequest(context, "https://pay.payhost.example/trade/repaid", params, PAY_TYPE_CREATE_ORDER, platForm);
        }
    }

    /**
     * Maps a platform code to the server's trade mode, e.g. 5 gives 7 and 14 gives 21, and codes
     * outside the switch give -1. For platform 8 it also sets rawHtml to 1 when the CMB app is
     * missing and 0 when installed.
     */
    private int getTradModel(Context context,int platForm) {
        int model = -1;
        rawHtml = -1;
        switch (platForm) {
            case 0:
                model = 10;
                break;
            case 1:
                model = 4;
                break;
            case 5:
                model = 7;
                break;
            case 6:
                model = 9;
                break;
            case 8:
                rawHtml = !AndroidUtil.isCMBAppInstalled(context) ? 1 : 0;
                model = 8;
                break;
            case 14:
                model = 21;
                break;
            case 15:
                model = 15;
                break;
        }
        return model;
    }

    private void sendRequest(Context context,String path, HashMap<String, String> params, final int PAY_TYPE, int payWay) {
        // The payment way rides in objects[0] so onSuccess can read it back when the asynchronous
        // reply comes.
        OKHttpUtil.sendRequest(path, OKHttpUtil.HttpMethod.POST, params, new CallbackMessage(PAY_TYPE, context, this, new Object[]{payWay}));
    }

    @Override
    public void onSuccess(String response, CallbackMessage message) {
        // Both branches need the message context to be an Activity; otherwise the reply is dropped
        // silently.
        if (message.type == PAY_TYPE_CREATE_ORDER) {
            if (message.context instanceof Activity) {
                if (message.objects[0] instanceof Integer) {
                    int payWay = (int) message.objects[0];
                    handleOrderPay((Activity) message.context, response, payWay);
                }
            }
        } else if (message.type == PAY_TYPE_UNIONPAY_IS_SUCCESS) {//请求银联支付是否成功
            if (!(message.context instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) message.context;
            handleUnionPayIsSuccess(activity, response);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {

    }

    /**
     * Acts only when code is 0 and data is present: order_status 0 completes the payment with the
     * stored paymentWay, and any other status records a Pay_fail count for the order.
     */
    private void handleUnionPayIsSuccess(Activity activity, String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        if (code == 0 && !TextUtils.isEmpty(data)) {
            int status = StringUtils.stringToInt(StringUtils.getStringFromJson(data, "order_status"));
            String orderId = UnionPayManager.getInstance().getUnionPayOrderId();
            if (status == 0) {
                MyPayUtils.getInstance().payFinishChange(paymentWay, -2, orderId, activity, true);
            } else {
                NewDataCountManager.getInstance(activity).clickCount("Pay_fail", "order_id", orderId);
            }
        }
    }

    private void handleOrderPay(Activity activity, String response, int payWay) {
        //支付成功后跳转的页面
        getMallPayResultUrl(response);

        // Codes match handlePay's; 0 and 15 never arrive here because they go through
        // UnionPayManager, and unlisted codes are ignored.
        if (payWay == 1) {//微信支付
            handleWxOrder(activity, response);
        } else if (payWay == 5) {//支付宝支付
            handleAliOrder(activity, response);
        } else if (payWay == 6) {
            MyPayUtils.getInstance().handlerUpay(response, -2, true, activity);
        } else if (payWay == 8) {
            MyPayUtils.getInstance().startCMBPay(-2, response, activity, true, false);
        } else if (payWay == 14) {
            handleYiPayment(activity, response);
        }
    }

    private void getMallPayResultUrl(String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String data = StringUtils.getStringFromJson(response, "data");
        if (code == 0 && !TextUtils.isEmpty(data)) {
            String frontUrl = StringUtils.getStringFromJson(data, "front_url");
            int jumpType = StringUtils.getIntFromJson(data, "jump_type");
            if (jumpType == 1) {
                PayManager.getInstance().setMallPaySuccessUrl(frontUrl);
            }
        }
    }

    /**
     * A non-zero code shows the server's msg and stops; otherwise the prepaid_info fields go to
     * sendWeixinPay, and the order id and wxPayType are set on shared state afterwards.
     */
    private void handleWxOrder(Activity activity, String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(activity, msg, Toast.LENGTH_LONG);
            return;
        }
        String data = StringUtils.getStringFromJson(response, "data");
        String prepaidInfo = StringUtils.getStringFromJson(data, "prepaid_info");
        String appid = StringUtils.getStringFromJson(prepaidInfo, "appid");
        String partnerid = StringUtils.getStringFromJson(prepaidInfo, "partnerid");
        String prepayid = StringUtils.getStringFromJson(prepaidInfo, "prepayid");
        String packageValue = StringUtils.getStringFromJson(prepaidInfo, "package");
        String noncestr = StringUtils.getStringFromJson(prepaidInfo, "noncestr");
        String timestamp = StringUtils.getStringFromJson(prepaidInfo, "timestamp");
        String paySign = StringUtils.getStringFromJson(prepaidInfo, "paySign");

        String orderId = StringUtils.getStringFromJson(data, "trade_id");
        PayManager.getInstance().setType(-2);
        PayManager.getInstance().setOrderType(-2);
        MyPayUtils.getInstance().sendWeixinPay(activity.getApplication(), appid, partnerid, prepayid, packageValue, noncestr, timestamp, paySign);
        PayManager.getInstance().setOrderID(orderId);
        Constants.wxPayType = 1;
    }

    /**
     * On code 0 the order id is stored on PayManager before pay starts, with order_info from
     * prepaid_info as the payment string.
     */
    private void handleAliOrder(Activity activity, String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(activity, msg, Toast.LENGTH_LONG);
            return;
        }

        String data = StringUtils.getStringFromJson(response, "data");
        String orderId = StringUtils.getStringFromJson(data, "trade_id");
        String prepaidInfo = StringUtils.getStringFromJson(data, "prepaid_info");
        String orderInfo = StringUtils.getStringFromJson(prepaidInfo, "order_info");

        PayManager.getInstance().setOrderID(orderId);
        MyPayUtils.getInstance().pay(orderInfo, true, activity, -2 + "", orderId);
    }

    /**
     * prepaid_info is used directly as the url opened in WebViewActivity, with no parameters
     * appended and the header hidden.
     */
    private void handleYiPayment(Activity activity, String response) {
        int code = StringUtils.getIntFromJson(response, "code");
        String msg = StringUtils.getStringFromJson(response, "msg");
        if (code != 0) {
            MyToast.show(activity, msg, Toast.LENGTH_LONG);
            return;
        }

        String data = StringUtils.getStringFromJson(response, "data");
        String prepaidInfo = StringUtils.getStringFromJson(data, "prepaid_info");

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", prepaidInfo);
        intent.putExtra("appendParams", false);
        intent.putExtra("showHeadView", false);
        activity.startActivity(intent);
    }

    private void requestUnionPayIsSuccess(Context context,String orderId, String orderType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("order_type", orderType);
        // Passes -1 as the payment way, which the PAY_TYPE_UNIONPAY_IS_SUCCESS branch of onSuccess
        // does not read.
        sendRequest(context,"https://pay.payhost.example/order/detail", params, PAY_TYPE_UNIONPAY_IS_SUCCESS, -1);
    }

    /**
     * Status 1 finishes the payment at once. Status 0 means the outcome is unconfirmed, so it
     * shows a notice and asks the server for the order detail. Any other status is ignored. The
     * success path casts the context to Activity.
     */
    private class PayActivityListener extends UnionPayListener {

        @Override
        public void payResult(Context context, String msg, int status) {
            String orderId = UnionPayManager.getInstance().getUnionPayOrderId();
            if (status == 1) {
                MyPayUtils.getInstance().payFinishChange(paymentWay, -2, orderId, (Activity)context, true);
            } else if (status == 0) {
                MyToast.show(context, "支付结果确认中", Toast.LENGTH_SHORT);
                requestUnionPayIsSuccess(context, orderId, "-2");
            }
        }
    }
}
