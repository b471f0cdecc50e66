/*
 * Offers a static background check that asks the shared ActivityCallbacksManager.
 */
package com.quabenia.sample.android.util;

import com.belrero.carclub.common.manager.ActivityCallbacksManager;

public class Utils {

    /**
     * app是否处于后台（无前台页面）
     */
    public static boolean isBackground() {
        return ActivityCallbacksManager.getInstance().isBackground();
    }
}
