/* Stand-in for the Alibaba Baichuan trade SDK (not served by any registry): never initialised, opens no Taobao page. */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.trade.biz.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Every open fails at once through the callback: no page is shown.
 */
public class AlibcTrade {
    public static int openByBizCode(Activity activity, AlibcDetailPage page, WebView webView,
            WebViewClient webViewClient, WebChromeClient webChromeClient, String bizCode,
            AlibcShowParams showParams, AlibcTaokeParams taokeParams, Map<String, String> trackParams,
            AlibcTradeCallback callback) {
        return fail(callback);
    }

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
            WebViewClient webViewClient, WebChromeClient webChromeClient, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> trackParams, AlibcTradeCallback callback) {
        return fail(callback);
    }

    private static int fail(AlibcTradeCallback callback) {
        if (callback != null) {
            callback.onFailure(-1, "Baichuan SDK not available");
        }
        return -1;
    }
}
