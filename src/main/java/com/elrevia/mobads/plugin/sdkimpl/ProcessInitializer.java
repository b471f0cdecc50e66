package com.elrevia.mobads.plugin.sdkimpl;

import android.app.Application;
import android.os.Build;
import android.webkit.WebView;

/**
 * Ad pages use WebViews, and since Android 9 two processes of one app may not share a WebView
 * data directory: a process other than the main one gets its own, named after the process.
 */
public class ProcessInitializer {
    public static void init(Application application) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        String processName = Application.getProcessName();
        if (processName != null && !processName.equals(application.getPackageName())) {
            WebView.setDataDirectorySuffix(processName);
        }
    }
}
