/* Stand-in for the UnionPay payment plugin (not served by any registry): never pays. */
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {

    /**
     * Would open the UnionPay plugin for the order number tn. Here no plugin opens and no
     * payment result is ever sent back.
     */
    public static int startPay(Context context, String spId, String sysProvider, String orderInfo, String mode) {
        return -1;
    }
}
