/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

public class Unicorn {

    /**
     * Would set the service up. There is no service here, so nothing is set up.
     */
    public static boolean config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        return false;
    }

    public static void initSdk() {
    }

    public static boolean isInit() {
        return false;
    }

    /**
     * Nothing ever changes the unread count, so the listener is never called.
     */
    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
    }

    public static int getUnreadCount() {
        return 0;
    }

    public static IMMessage queryLastMessage() {
        return null;
    }

    /**
     * Would hand the user's info to the service. There is no service here, so it is not taken.
     */
    public static boolean setUserInfo(YSFUserInfo userInfo) {
        return false;
    }

    /**
     * Would open the chat screen. There is no service here, so nothing opens.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }
}
