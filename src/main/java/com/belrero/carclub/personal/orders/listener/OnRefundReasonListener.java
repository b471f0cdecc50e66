/*
 * Callback carrying refundReason, bankcartNum, refundWay and washing_orderid together.
 */
package com.belrero.carclub.personal.orders.listener;

public interface OnRefundReasonListener {
    void onClickFinish(String refundReason, String bankcartNum, int refundWay, String washing_orderid);
}
