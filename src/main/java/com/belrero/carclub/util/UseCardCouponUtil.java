/*
 * Returns a bundle to the calling activity by putting it in a result intent under the given key,
 * then finishes the activity.
 */
package com.belrero.carclub.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UseCardCouponUtil {
    public static final int RESULTCODE = 199;

    public static void passOnCardMessage(Activity activity, int code, Bundle bundle, String srtring) {
        Intent intent = new Intent();
        intent.putExtra(srtring, bundle);
        activity.setResult(code, intent);
        activity.finish();
    }
}
