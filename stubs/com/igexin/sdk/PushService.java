/* Stand-in for the Getui push SDK (not served by any registry): registers nothing, no message ever arrives. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push connection service: keeps no connection here.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
