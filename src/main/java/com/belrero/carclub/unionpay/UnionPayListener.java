/*
 * Default payment-result callback: shows the message in a dialog and ignores the result code.
 */
package com.belrero.carclub.unionpay;

import android.content.Context;

import com.belrero.carclub.util.UIUtil;

public class UnionPayListener {

    public void payResult(Context context, String msg, int resultCode) {
        UIUtil.showDialog(context, msg);
    }
}
