/* Stand-in for ShareSDK (cn.sharesdk.framework, not served by any registry): no share is ever made. */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    public static void initSDK(Context context) {
    }

    /**
     * The target of that name (e.g. "QQ", "Wechat"); its share() never succeeds.
     */
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}
