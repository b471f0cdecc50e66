/*
 * Keeps, in one shared instance, the order type and H5 origin of the CMB payment in progress, and
 * asks the server whether an order was paid. The fields outlive any single screen, so values set
 * for one payment stay until resetData restores -1 and false. doPostCmbPayResult posts the login
 * token and order id with this object as the callback. The reply reaches onSuccess, which on code
 * 0 hands over to MyPayUtils.handCMBResult and otherwise shows the server's msg.
 */
package com.belrero.carclub.pay;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.belrero.carclub.HttpUtil.CallbackMessage;
import com.belrero.carclub.HttpUtil.OKHttpUtil;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.MyPayUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 招行支付管理类：保存发起支付时的订单类型和来源，支付结束后查询支付结果
 */
public class CMBPayManager implements OKHttpUtil.CustomRequestCallback {

    /**
     * Tags the result query so that onSuccess can tell its reply apart from any other request
     * type.
     */
    private static final int TYPE_CMB_PAY_RESULT = 1;

    private static CMBPayManager instance;

    /**
     * -1 means no order type is set; resetData puts this value back.
     */
    private int orderType = -1;
    private Boolean isFromH5 = false;

    private CMBPayManager() {
    }

    public static CMBPayManager getInstance() {
        // The instance is created on the first call, and every later call returns that same
        // object.
        if (instance == null) {
            instance = new CMBPayManager();
        }
        return instance;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public Boolean getIsFromH5() {
        return isFromH5;
    }

    public void setIsFromH5(Boolean isFromH5) {
        this.isFromH5 = isFromH5;
    }

    public void resetData() {
        orderType = -1;
        isFromH5 = false;
    }

    /**
     * 查询招行支付是否成功，成功则进入支付完成流程
     */
    public void doPostCmbPayResult(Context context, String orderId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", LoginManager.token);
        params.put("order_id", orderId);
        OKHttpUtil.sendRequest("https://pay.service.example/cmb/isToPay", OKHttpUtil.HttpMethod.POST, params,
                new CallbackMessage(TYPE_CMB_PAY_RESULT, context, this, orderId));
    }

    @Override
    public void onSuccess(String json, CallbackMessage message) {
        // Both handCMBResult and the toast need an Activity, so replies of another type, or whose
        // context is not an Activity, are dropped here.
        if (message.type != TYPE_CMB_PAY_RESULT || !(message.context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) message.context;
        int code = StringUtils.getIntFromJson(json, "code");
        // A code of 0 counts as paid, and message.value is passed on to handCMBResult. Any other
        // code shows the server's msg as a long toast.
        if (code == 0) {
            MyPayUtils.getInstance().handCMBResult(activity, message.value);
        } else {
            MyToast.show(activity, StringUtils.getStringFromJson(json, "msg"), Toast.LENGTH_LONG);
        }
    }

    @Override
    public void onFailure(Call call, Exception e, CallbackMessage message) {
    }
}
