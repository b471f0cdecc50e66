package com.belrero.carclub.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: the content is drawn under a transparent status bar, and pages that need
 * a coloured bar put a view of the status-bar height at the top (setStatusBarHeight).
 */
public class StatusUtil {

    public static void setStatusBar(Activity activity) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Dark (black) status-bar icons and text when dark is true, light ones otherwise. Works from
     * Android 6; earlier versions keep light icons.
     */
    public static void setStatusBarTextDark(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decorView = activity.getWindow().getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Sets the view's height to the status-bar height.
     */
    public static void setStatusBarHeight(Context context, View view) {
        if (view == null) return;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = DisplayUtil.getStatusBarHeight(context);
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /**
     * Colours the status-bar view and sets the text to dark when isBlack is true. hideStatusView
     * true hides the view instead, leaving the page under the transparent bar.
     */
    public static void setStatusViewColor(Activity activity, View statusView, boolean isBlack, int color,
                                          boolean hideStatusView) {
        if (statusView != null) {
            statusView.setBackgroundColor(color);
            statusView.setVisibility(hideStatusView ? View.GONE : View.VISIBLE);
        }
        setStatusBarTextDark(activity, isBlack);
    }
}
