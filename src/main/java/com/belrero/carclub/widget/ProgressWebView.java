package com.belrero.carclub.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.belrero.carclub.audio.model.MusicProviderSource;
import com.belrero.carclub.common.JScommand.JavaScriptHelper;
import com.belrero.carclub.common.listener.PageLoadStatusListener;

import java.util.HashMap;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * WebView of the H5 pages: a thin progress bar along the top edge, the app's JavaScriptHelper
 * as JavaScript interface (the pages send their commands to it), extra request headers set by
 * the page, and a report to the PageLoadStatusListener when the main page fails to load.
 * Permission results of the commands come back through onRequestPermissionsResult.
 */
public class ProgressWebView extends WebView {

    /**
     * Name under which the pages reach JavaScriptHelper (window.android.sendCommand(cmd, args)).
     */
    private static final String JS_INTERFACE_NAME = "android";

    private ProgressBar progressBar;
    private JavaScriptHelper javaScriptHelper;
    private PageLoadStatusListener pageLoadStatusListener;
    private final Map<String, String> extraHeaders = new HashMap<>();

    public ProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(
                AbsoluteLayout.LayoutParams.MATCH_PARENT, height, 0, 0));
        progressBar.setMax(100);
        addView(progressBar);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        javaScriptHelper = new JavaScriptHelper(context, this);
        addJavascriptInterface(javaScriptHelper, JS_INTERFACE_NAME);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (request.isForMainFrame() && pageLoadStatusListener != null) {
                    pageLoadStatusListener.pageLoadError();
                }
            }
        });
    }

    /**
     * Moves the progress bar; it hides once the page is loaded. Called by the page's
     * WebChromeClient.
     */
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar == null) return;
        if (newProgress >= 100) {
            progressBar.setVisibility(GONE);
        } else {
            if (progressBar.getVisibility() == GONE) {
                progressBar.setVisibility(VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    public void removeProgressBar() {
        if (progressBar != null) {
            removeView(progressBar);
            progressBar = null;
        }
    }

    public void setPageLoadStatusListener(PageLoadStatusListener pageLoadStatusListener) {
        this.pageLoadStatusListener = pageLoadStatusListener;
    }

    /**
     * Adds a header sent with every page this view loads from now on.
     */
    public void setExtraInfoHead(String key, String value) {
        extraHeaders.put(key, value);
    }

    @Override
    public void loadUrl(String url) {
        if (extraHeaders.isEmpty() || url == null || url.startsWith("javascript:")) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, extraHeaders);
        }
    }

    /**
     * Hands the result of a permission a page command asked for to JavaScriptHelper.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, javaScriptHelper);
    }

    /**
     * Tells the page the id of the book the audio player is on (empty when none), through
     * javascript:setBookId.
     */
    public void getBookId() {
        String bookId = null;
        Context context = getContext();
        if (context instanceof Activity) {
            MediaControllerCompat controller = MediaControllerCompat.getMediaController((Activity) context);
            if (controller != null) {
                MediaMetadataCompat metadata = controller.getMetadata();
                if (metadata != null) {
                    bookId = metadata.getString(MusicProviderSource.BOOK_ID);
                }
            }
        }
        loadUrl("javascript:setBookId('" + (bookId == null ? "" : bookId) + "')");
    }
}
