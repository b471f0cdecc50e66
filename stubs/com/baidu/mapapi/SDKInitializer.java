/* Stand-in for the Baidu Map SDK (not served by any registry): the map draws nothing, searches never answer. */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
