/*
 * Shows a WebView's HTML5 video full screen by swapping the activity's content for a holder view,
 * and restores the content afterwards. getInstance reuses one shared instance but rebinds the
 * static activity and the decor view on every call. showCustomView moves the decor's first child
 * into nomalView, puts the video inside a FullscreenHolder, forces landscape and hides the status
 * bar. hideCustomView notifies the callback and undoes these steps; it relies on a preceding
 * showCustomView, since it re-adds nomalView.
 */
package com.belrero.carclub.tachograph.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.belrero.carclub.tachograph.view.FullscreenHolder;

public class H5VideoViewUtil {

    /**
     * One params object fills the parent for both the video and its holder.
     */
    protected final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    public static Activity mContext;
    public FrameLayout fullscreenContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View customView;
    public FrameLayout decor;
    public static H5VideoViewUtil mH5VideoViewUtil;
    public static View nomalView;

    public static H5VideoViewUtil getInstance(Activity context,WebView webview) {
        if (mH5VideoViewUtil == null) {
            mH5VideoViewUtil = new H5VideoViewUtil();
        }
        mContext = context;
        mH5VideoViewUtil.decor = (FrameLayout) mContext.getWindow().getDecorView();
        return mH5VideoViewUtil;
    }

    public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (decor == null) {
            decor = (FrameLayout) mContext.getWindow().getDecorView();
        }
        // Saved so hideCustomView can put back exactly the view removed here.
        nomalView = decor.getChildAt(0);
        if (nomalView != null) {
            decor.removeView(nomalView);
        }
        if (fullscreenContainer == null) {
            fullscreenContainer = new FullscreenHolder(mContext);
        }
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    public void hideCustomView() {
        // The callback is notified even when no custom view is showing, before the early return.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
        }
        if (customView == null) {
            return;
        }
        if (fullscreenContainer != null) {
            fullscreenContainer.removeView(customView);
        }
        mContext.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setStatusBarVisibility(true);
        if (decor == null) {
            decor = (FrameLayout) mContext.getWindow().getDecorView();
        }
        decor.removeView(fullscreenContainer);
        // Re-adds the content saved by the last showCustomView.
        decor.addView(nomalView);
        // Dropping the holder makes the next showCustomView create a fresh one.
        fullscreenContainer = null;
        customView = null;

    }
    public void setStatusBarVisibility(boolean visible) {
        // With FLAG_FULLSCREEN as the mask, passing 0 clears the flag and passing the flag sets
        // it.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        mContext.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
