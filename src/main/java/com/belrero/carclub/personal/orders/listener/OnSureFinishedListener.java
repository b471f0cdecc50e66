/*
 * Two callbacks: one takes a washing_orderid, the other a url string.
 */
package com.belrero.carclub.personal.orders.listener;

public interface OnSureFinishedListener {
    void onFinish(String washing_orderid);
    void onTextClick(String url);
}
