/*
 * Turns a landing-page URL into a system VIEW intent and starts whichever activity handles it,
 * using the plugin's shared context. Any failure in parsing or starting goes to CrashReporter.
 */
package com.elrevia.mobads.plugin.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.elrevia.mobads.plugin.crash.CrashReporter;
import com.elrevia.mobads.plugin.pi.util.ContextUtil;

/**
 * Opens an ad's landing page in the browser.
 */
public class AnalyticAdEventUtil {
    public static void openUrl(String url) {
        Context context = ContextUtil.getContext();
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The context may not be an Activity, and starting an activity from any other context
            // needs the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }
}
