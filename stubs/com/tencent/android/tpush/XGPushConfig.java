/* Stand-in for the Tencent XG/TPNS push SDK (not served by any registry): registers nothing, no message ever arrives. */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushConfig {
    public static void enableDebug(Context context, boolean debug) {
    }
}
