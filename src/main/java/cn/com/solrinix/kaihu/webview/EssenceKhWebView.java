/*
 * Exposes a JavaScript bridge to its page and turns the page's capture requests into
 * EssenceKhActivity launches. openCamera parses the page's JSON into a KhDataBean and hands
 * EssenceKhActivity a LoadUrl that loads into this view. It then starts the activity with the bean
 * under the extra "data". closeWebView relays the page's close request to the registered
 * ICloseWebView on the main thread.
 */
package cn.com.solrinix.kaihu.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.solrinix.kaihu.EssenceKhActivity;
import cn.com.solrinix.kaihu.bean.KhDataBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the account-opening H5 page. The page asks for a photo or a video through the JS object
 * "EssenceKh"; EssenceKhActivity takes it and sends the result back to the page's callback.
 */
public class EssenceKhWebView extends WebView {
    private ICloseWebView mCloseWebView;
    /**
     * Bridge methods run on a WebView background thread, not the UI thread, so this main-looper
     * handler moves UI work back.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public EssenceKhWebView(Context context) {
        super(context);
        init();
    }

    public EssenceKhWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets the page start media playback without a tap first.
        settings.setMediaPlaybackRequiresUserGesture(false);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
        // The page reaches the bridge as the window object EssenceKh; only the
        // @JavascriptInterface methods are callable through it.
        addJavascriptInterface(new KhJsInterface(), "EssenceKh");
    }

    /**
     * env names the SDK's server environment; the page itself is loaded from url.
     */
    public void setEssenceKH(String env, String url) {
        loadUrl(url);
    }

    public void addCloseWebViewListener(ICloseWebView closeWebView) {
        mCloseWebView = closeWebView;
    }

    private class KhJsInterface {

        /**
         * json: {"type":"picture"|"video","direction":"front"|"behind","maxLongTime":seconds,"callback":name}
         */
        @JavascriptInterface
        public void openCamera(String json) {
            KhDataBean bean = new KhDataBean();
            try {
                // Missing keys become an empty string or 0 through optString and optInt; malformed
                // JSON ends the call without opening the activity.
                JSONObject object = new JSONObject(json);
                bean.setType(object.optString("type"));
                bean.setDirection(object.optString("direction"));
                bean.setMaxLongTime(object.optInt("maxLongTime"));
                bean.setCallback(object.optString("callback"));
            } catch (JSONException e) {
                e.printStackTrace();
                return;
            }
            // Registered before the activity starts, giving it a way to load a URL into this view
            // later.
            EssenceKhActivity.setLoadUrl(new EssenceKhActivity.LoadUrl() {
                @Override
                public void loadUrl(String url) {
                    EssenceKhWebView.this.loadUrl(url);
                }
            });
            Intent intent = new Intent(getContext(), EssenceKhActivity.class);
            intent.putExtra("data", bean);
            getContext().startActivity(intent);
        }

        @JavascriptInterface
        public void closeWebView() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read when the posted task runs, not when the page calls, so
                    // one registered in between still receives it.
                    if (mCloseWebView != null) {
                        mCloseWebView.closeWebView();
                    }
                }
            });
        }
    }
}
