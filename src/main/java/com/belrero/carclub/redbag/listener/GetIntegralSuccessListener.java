/*
 * Callback that handleIntegral runs once an accepted integral reward reply has been handled.
 */
package com.belrero.carclub.redbag.listener;

public interface GetIntegralSuccessListener {
    void getIntegralSuccessListener();
}
