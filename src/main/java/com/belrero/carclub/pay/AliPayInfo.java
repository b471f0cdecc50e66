/*
 * Pairs an Alipay result message and resultStatus with the order id, order type, H5 origin and
 * Activity it belongs to. The constructor sets every field once, and no setter changes them later.
 */
package com.belrero.carclub.pay;

import android.app.Activity;
import android.text.TextUtils;

/**
 * 支付宝支付结果，由支付线程交给主线程处理
 */
public class AliPayInfo {

    private String msg;
    private String resultStatus;
    private String orderID;
    private String orderType;
    /**
     * fromH5 is a boxed Boolean that may be null, and unboxing a null value throws
     * NullPointerException.
     */
    private Boolean fromH5;
    private Activity activity;

    public AliPayInfo(String msg, String resultStatus, String orderID, String orderType, Boolean fromH5, Activity activity) {
        this.msg = msg;
        this.resultStatus = resultStatus;
        this.orderID = orderID;
        this.orderType = orderType;
        this.fromH5 = fromH5;
        this.activity = activity;
    }

    /**
     * Returns true only when an Activity is present and resultStatus is neither null nor empty, so
     * a resultStatus of "" gives false. msg, orderID and orderType are not checked.
     */
    public boolean checkData() {
        return activity != null && !TextUtils.isEmpty(resultStatus);
    }

    public String getMsg() {
        return msg;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getOrderID() {
        return orderID;
    }

    public String getOrderType() {
        return orderType;
    }

    public Boolean getFromH5() {
        return fromH5;
    }

    public Activity getActivity() {
        return activity;
    }
}
