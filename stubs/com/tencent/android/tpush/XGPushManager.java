/* Stand-in for the Tencent XG/TPNS push SDK (not served by any registry): registers nothing, no message ever arrives. */
package com.tencent.android.tpush;

import android.content.Context;

/**
 * Registration and unregistration always fail through the callback.
 */
public class XGPushManager {
    public static void registerPush(Context context, XGIOperateCallback callback) {
        fail(callback);
    }

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        fail(callback);
    }

    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        fail(callback);
    }

    private static void fail(XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, -1, "XG push not available");
        }
    }
}
