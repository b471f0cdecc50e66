/* Stand-in for the Tencent XG/TPNS push SDK (not served by any registry): registers nothing, no message ever arrives. */
package com.tencent.android.tpush.service.cache;

import android.content.Context;

public class CacheManager {
    /**
     * Nothing was ever registered, so there is nothing to read.
     */
    public static void getRegisterInfo(Context context) {
    }
}
