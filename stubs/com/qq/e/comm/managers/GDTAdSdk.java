/* Stand-in for the Tencent ads SDK (GDT, not served by any registry): no ad ever fills. */
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void init(Context context, String appId) {
    }
}
