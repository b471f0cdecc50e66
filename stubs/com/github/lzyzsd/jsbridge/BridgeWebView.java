/* Stand-in for JsBridge (not served by any registry): a real WebView that gives each loaded page a
 * window.WebViewJavascriptBridge (init, send, registerHandler, callHandler, and the
 * 'WebViewJavascriptBridgeReady' event); messages from the page go to the handlers registered here,
 * on the main thread, and their answers go back to the page's response callbacks. */
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "__BridgeWebViewNative";

    /**
     * Unlike JsBridge's own script, _handleMessageFromNative here only delivers answers to the
     * page's response callbacks: the handler given to init and the handlers given to
     * registerHandler are never called. This view also has no send or callHandler for Java code to
     * reach the page.
     */
    private static final String BRIDGE_JS = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var callbacks = {}; var uniqueId = 1; var messageHandlers = {}; var messageHandler;"
            + "function doSend(message, responseCallback) {"
            + "  if (responseCallback) {"
            + "    var callbackId = 'cb_' + (uniqueId++) + '_' + new Date().getTime();"
            + "    callbacks[callbackId] = responseCallback; message.callbackId = callbackId;"
            + "  }"
            + "  window." + NATIVE_NAME + ".send(JSON.stringify(message));"
            + "}"
            + "window.WebViewJavascriptBridge = {"
            + "  init: function(handler) { messageHandler = handler; },"
            + "  send: function(data, responseCallback) { doSend({data: data}, responseCallback); },"
            + "  registerHandler: function(handlerName, handler) { messageHandlers[handlerName] = handler; },"
            + "  callHandler: function(handlerName, data, responseCallback) {"
            + "    doSend({handlerName: handlerName, data: data}, responseCallback);"
            + "  },"
            + "  _handleMessageFromNative: function(messageJSON) {"
            + "    var message = JSON.parse(messageJSON);"
            + "    var callback = callbacks[message.responseId];"
            + "    if (callback) { delete callbacks[message.responseId]; callback(message.responseData); }"
            + "  }"
            + "};"
            + "var readyEvent = document.createEvent('Events');"
            + "readyEvent.initEvent('WebViewJavascriptBridgeReady');"
            + "readyEvent.bridge = window.WebViewJavascriptBridge;"
            + "document.dispatchEvent(readyEvent);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    private void init() {
        addJavascriptInterface(new NativeBridge(), NATIVE_NAME);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                evaluateJavascript(BRIDGE_JS, null);
            }
        });
    }

    /** Handler for messages that name no handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    private void dispatch(String messageJson) {
        final JSONObject message;
        try {
            message = new JSONObject(messageJson);
        } catch (JSONException e) {
            return;
        }
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : defaultHandler;
        if (handler == null) {
            return;
        }
        String data = message.isNull("data") ? null : message.optString("data");
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction function = new CallBackFunction() {
            @Override
            public void onCallBack(String responseData) {
                if (callbackId == null) {
                    return;
                }
                try {
                    JSONObject response = new JSONObject();
                    response.put("responseId", callbackId);
                    response.put("responseData", responseData);
                    evaluateJavascript("window.WebViewJavascriptBridge._handleMessageFromNative("
                            + JSONObject.quote(response.toString()) + ");", null);
                } catch (JSONException ignored) {
                    // Only strings are put, which JSONObject always accepts.
                }
            }
        };
        handler.handler(data, function);
    }

    private class NativeBridge {
        @JavascriptInterface
        public void send(final String messageJson) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(messageJson);
                }
            });
        }
    }
}
