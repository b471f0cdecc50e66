/*
 * Callbacks for a completed password entry with platform and value, or a forgotten password.
 */
package com.belrero.carclub.businessloan;

public interface OnPasswordFinishedListener {
    void onPasswordInputCompleted(String password, int paymentPlatform, String value);
    void onForgetPassword(int paymentPlatform);
}
