/*
 * Converts dp to pixels at the system density, rounding: 10 dp at 2.75 gives 28.
 */
package com.elrevia.mobads.plugin.pi.util;

import android.content.res.Resources;

public class DimenUtil {
    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
