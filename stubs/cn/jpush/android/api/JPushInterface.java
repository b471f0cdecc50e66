/* Stand-in for the JPush SDK (not served by any registry): registers nothing, no message ever arrives. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /* Actions and extras of the broadcasts JPush sends to the app's receiver. */
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /**
     * Never registered, so the id is empty.
     */
    public static String getRegistrationID(Context context) {
        return "";
    }

    /**
     * JPush shows no notification here, so there is none to clear.
     */
    public static void clearNotificationById(Context context, int notificationId) {
    }
}
