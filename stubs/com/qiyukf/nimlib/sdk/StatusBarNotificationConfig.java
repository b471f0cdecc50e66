/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
}
