/* Stand-in for the OPPO/HeyTap push SDK (not served by any registry): push is unsupported, registers nothing. */
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }

    public static boolean isSupportPush(Context context) {
        return false;
    }

    /**
     * Never registered, so there is no id.
     */
    public static String getRegisterID() {
        return null;
    }

    public static void requestNotificationPermission() {
    }
}
