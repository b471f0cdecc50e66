package com.elrevia.mobads.plugin.pi.util;

import android.app.Application;
import android.content.Context;

/**
 * The host's application, kept by init for the plugin classes that need a context.
 */
public class ContextUtil {
    private static Context context;
    private static Application application;

    public static void setContext(Context context) {
        ContextUtil.context = context;
    }

    public static void setApplication(Application application) {
        ContextUtil.application = application;
    }

    public static Context getContext() {
        return context;
    }
}
