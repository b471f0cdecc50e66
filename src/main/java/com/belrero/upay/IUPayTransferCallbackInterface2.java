/*
 * Second payment callback: onReqOk carries no data, onFail carries the error text.
 */
package com.belrero.upay;

/**
 * 微信支付回调：预支付信息读取完成时回调 onReqOk
 */
public interface IUPayTransferCallbackInterface2 {

    void onReqOk();

    void onFail(String error);
}
