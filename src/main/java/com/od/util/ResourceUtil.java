package com.od.util;

import android.content.Context;

/**
 * Looks up the host app's resources by name, so the SDK needs no R class of its own.
 */
public class ResourceUtil {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static int getLayoutId(String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
