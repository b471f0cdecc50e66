/*
 * Drives a UnionPay payment: it posts an order request, reads the returned transaction number (tn)
 * and starts the UnionPay plugin, then turns the plugin's result Intent into a result dialog.
 * buyGoods first stores the context and builds the loading dialog, which sendRequest and the
 * response handlers rely on, so it must run before any request. Responses arrive in onSuccess,
 * which routes by request type to the order or pay-status parser and then dismisses the dialog.
 * The single shared instance keeps the context, dialog, order id, third-party flag and an optional
 * one-shot listener between these calls.
 */
package com.belrero.carclub.unionpay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.unionpay.UPPayAssistEx;
import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.pay.PayManager;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;
import com.belrero.carclub.widget.dialog.MyProgressDialog;

import java.util.HashMap;

import okhttp3.Call;

public class UnionPayManager implements OKHttpUtil.CustomRequestCallback {
    /**
     * Created on the first getInstance call and reused afterwards, so every field below carries
     * over from one payment to the next.
     */
    private static UnionPayManager m_instance = null;

    private Context m_context;

    private MyProgressDialog m_dialog;

    /**
     * Passed unchanged as the mode argument when the plugin is started.
     */
    private final String m_mode = "00";


    //区分是否来自第三方支付，两者返回的订单数据结构不同
    private boolean isFromThirdParty = false;

    private UnionPayManager() {
    }

    public static UnionPayManager getInstance() {
        if (m_instance == null) {
            m_instance = new UnionPayManager();
        }

        return m_instance;
    }

    /**
     * This is the only caller of sendRequest; the order response comes back through onSuccess as
     * type 1.
     */
    public void buyGoods(Context context, String url, HashMap<String, String> params, String dialogMsg) {
        initBuyDialog(context, dialogMsg);
        sendRequest(url, params, 1);
    }

    public void initBuyDialog(Context context, String dlgmsg) {
        m_context = context;
        m_dialog = MyProgressDialog.createLoadingDialog(context, "玩命加载中,请稍后...");
        m_dialog.setCancelable(false);
    }

    private void sendRequest(String url, HashMap<String, String> params, int type) {
        // Shows the dialog built in initBuyDialog; onSuccess and onFailure both dismiss it.
        UIUtil.showDialog(m_context, m_dialog);
        CallbackMessage message = new CallbackMessage(type, m_context, this);
        OKHttpUtil.sendRequest(url, OKHttpUtil.HttpMethod.POST, params, message);
    }

    public void handlerOrder(String response) {
        try {
            // A non-zero code stops here with the server message, before data is read.
            int code = StringUtils.getIntFromJson(response, "code");
            String msg = StringUtils.getStringFromJson(response, "msg");
            if (code != 0) {
                UIUtil.showMessage(m_context, msg);
                return;
            }

            String data = StringUtils.getStringFromJson(response, "data");
            String frontUrl = StringUtils.getStringFromJson(data, "front_url");
            int jumpType = StringUtils.getIntFromJson(data, "jump_type");
            // Only jump_type 1 hands front_url to PayManager; other values leave it untouched.
            if (jumpType == 1) {
                PayManager.getInstance().setMallPaySuccessUrl(frontUrl);
            }

            String tn;
            String prepaidId;

            // E.g. third-party data {"prepaid_info":{"tn":"T","orderId":"O"}} yields tn T and
            // order id O; otherwise tn comes from data.expandOrderId.
            if(isFromThirdParty){
                String prepaidInfo = StringUtils.getStringFromJson(data, "prepaid_info");
                tn = StringUtils.getStringFromJson(prepaidInfo, "tn");
                prepaidId = StringUtils.getStringFromJson(prepaidInfo, "orderId");
            }else{
                tn = StringUtils.getStringFromJson(data, "expandOrderId");
                prepaidId = StringUtils.getStringFromJson(data, "orderId");
            }

            // Without a tn the plugin can't start, so report failure.
            if (TextUtils.isEmpty(tn)) {
                showResultDialog("下单失败", RESULT_FAIED);
                return;
            }

            // The order id is saved only once a tn exists, so after a failed order
            // getUnionPayOrderId still returns the previous value.
            m_orderId = prepaidId;

            doStartUnionPayPlugin(m_context, tn, m_mode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String m_orderId = null;

    public String getUnionPayOrderId() {
        return m_orderId;
    }

    public void doStartUnionPayPlugin(Context activity, String tn, String mode) {
        // A missing context, tn or mode returns silently without any dialog.
        if (activity == null || TextUtils.isEmpty(tn) || TextUtils.isEmpty(mode)) {
            return;
        }

        UPPayAssistEx.startPay(activity, null, null, tn, mode);
    }

    public void handlerPayResult(String response) {
        try {
            int code = StringUtils.getIntFromJson(response, "code");
            String msg = StringUtils.getStringFromJson(response, "msg");
            if (code != 0) {
                UIUtil.showMessage(m_context, msg);
                return;
            }
            String data = StringUtils.getStringFromJson(response, "data");
            String orderStatus = StringUtils.getStringFromJson(data, "order_status");
            // order_status arrives as a string; 0 means paid, and any other value shows the server
            // msg as a failure.
            int status = StringUtils.stringToInt(orderStatus);

            if (status == 0) {
                showResultDialog("支付成功", RESULT_SUCC);
            } else {
                showResultDialog(msg, RESULT_FAIED);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sdkPaySucc() {
        showResultDialog("支付成功", RESULT_SUCC);
    }

    public void showResultDialog(String msg, int resultCode) {
        // A listener set through setPayListen serves one result only; afterwards the default
        // dialog listener is used again.
        if (m_listen == null) {
            m_listen = new UnionPayListener();
        }
        m_listen.payResult(m_context, msg, resultCode);
        m_listen = null;
    }

    private UnionPayListener m_listen = null;

    public void handlePayResult(Intent data, Context context) {
        if (data == null) {
            return;
        }
        // The caller's context replaces the stored one so the result dialog appears over it.
        m_context = context;

        Bundle bundle = data.getExtras();

        if (bundle == null) {
            return;
        }
        String str = bundle.getString("pay_result");
        str = StringUtils.getStringText(str);

        // Matching ignores case; a pay_result other than success, fail or cancel shows nothing.
        if ("success".equalsIgnoreCase(str)) {
            if (data.hasExtra("result_data")) {
                activityBackSucc(data);
            } else {
                sdkPaySucc();
            }
        } else if ("fail".equalsIgnoreCase(str)) {
            showResultDialog("支付失败！", RESULT_FAIED);
        } else if ("cancel".equalsIgnoreCase(str)) {
            showResultDialog("用户取消了支付", RESULT_CANCEL);
        }
    }

    //支付完成后调起app
    public void activityBackSucc(Intent data) {
        // The returned Intent is not read; this behaves exactly like sdkPaySucc.
        sdkPaySucc();
    }

    public void setPayListen(UnionPayListener listen) {
        m_listen = listen;
    }

    public static final int REQ_TIME_OUT = 5000;

    /**
     * Result codes handed to UnionPayListener.payResult; the default listener ignores them.
     */
    public static final int RESULT_SUCC = 1;

    public static final int RESULT_FAIED = 0;

    public static final int RESULT_CANCEL = -1;

    @Override
    public void onSuccess(String result, CallbackMessage msg) {
        // Type 1 is the order request from buyGoods. The dialog is dismissed only after handling,
        // so it stays up while the plugin is being started.
        if (msg.type == 1) {
            handlerOrder(result);
        } else if (msg.type == 2) {
            handlerPayResult(result);
        }
        UIUtil.dismissDialog(m_context, m_dialog);
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage msg) {
        // Failure just hides the loading dialog; no message is shown.
        UIUtil.dismissDialog(m_context, m_dialog);
    }

    /**
     * Must be set before the order response arrives, since handlerOrder reads it to pick the data
     * layout.
     */
    public void setIsFromThirdParty(boolean isFromThirdParty){
        this.isFromThirdParty = isFromThirdParty;
    }

    /**
     * 请求参数转为 xUtils 的表单参数
     */
    public static com.lidroid.xutils.http.RequestParams mapToParams(HashMap<String, String> map) {
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        // A null map yields empty params; each entry becomes one body parameter.
        if (map != null) {
            for (java.util.Map.Entry<String, String> entry : map.entrySet()) {
                params.addBodyParameter(entry.getKey(), entry.getValue());
            }
        }
        return params;
    }
}
