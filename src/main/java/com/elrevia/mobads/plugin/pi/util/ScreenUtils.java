package com.elrevia.mobads.plugin.pi.util;

import android.content.res.Resources;

/**
 * Screen size in pixels, in the current orientation.
 */
public class ScreenUtils {
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
