package com.belrero.carclub.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * dp, sp and px conversions and screen sizes, all read from the context's display metrics.
 * Results are rounded to the nearest pixel.
 */
public class DisplayUtil {

    /**
     * dp to px with a density the caller already holds: (50, 3.0f) gives 150.
     */
    public static int dip2px(float dp, float density) {
        return (int) (dp * density + 0.5f);
    }

    public static int formatDipToPx(Context context, float dp) {
        return dip2px(dp, getDensity(context));
    }

    public static int formatPxToDip(Context context, int px) {
        return (int) (px / getDensity(context) + 0.5f);
    }

    public static int formatSpToPx(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getHeightInPx(Context context) {
        return getScreenHeightPx(context);
    }

    /**
     * {width, height} in px.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * The system's status_bar_height dimension, or 0 when the system has none.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
