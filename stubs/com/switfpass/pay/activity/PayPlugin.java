/* Stand-in for the SwiftPass payment SDK (not served by any registry): never pays. */
package com.switfpass.pay.activity;

import android.app.Activity;

import com.switfpass.pay.bean.RequestMsg;

public class PayPlugin {

    /**
     * Would hand the order to the payment app. Here nothing opens and no result comes back.
     */
    public static void unifiedAppPay(Activity activity, RequestMsg msg) {
    }
}
