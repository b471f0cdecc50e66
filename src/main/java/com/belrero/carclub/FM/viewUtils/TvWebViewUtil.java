/*
 * Configures a WebView that plays page media and then loads the given address. Links stay inside
 * the view, and HTML5 full-screen video is handed to H5VideoViewUtil. onDestroyTvWeb is the
 * matching teardown for the same view.
 */
package com.belrero.carclub.FM.viewUtils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrero.carclub.tachograph.utils.H5VideoViewUtil;

/**
 * 播放音视频页面的WebView设置：页内跳转、H5视频全屏
 */
public class TvWebViewUtil {

    public static void setTvWeb(Activity activity, WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets page audio and video start without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // Uses the page's viewport and zooms out to fit its width on screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The helper is captured by the chrome client below, so full-screen show and hide go to
        // the same instance.
        final H5VideoViewUtil h5VideoViewUtil = H5VideoViewUtil.getInstance(activity, webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                h5VideoViewUtil.showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                h5VideoViewUtil.hideCustomView();
            }
        });
        webView.loadUrl(url);
    }

    /**
     * Tears the view down in order: stop loading, detach from its parent, drop its children, then
     * destroy. A null view is ignored.
     */
    public static void onDestroyTvWeb(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.stopLoading();
        ViewGroup parent = (ViewGroup) webView.getParent();
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.removeAllViews();
        webView.destroy();
    }
}
