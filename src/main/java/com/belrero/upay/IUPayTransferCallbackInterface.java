/*
 * Reports a payment's outcome: onSuccess with message and callback text, onFail with the error.
 */
package com.belrero.upay;

/**
 * 微信支付结果回调
 */
public interface IUPayTransferCallbackInterface {

    void onSuccess(String msg, String callbackstr);

    void onFail(String error);
}
