/*
 * Callback that receives the payment platform code when ConfirmPayWindow's pay button is pressed.
 */
package com.belrero.carclub.businessloan;

public interface OnConfirmFinishedListener {
    void onConfirmFinish(int paymentPlatform);
}
