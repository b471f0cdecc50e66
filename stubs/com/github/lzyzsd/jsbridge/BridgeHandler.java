/* Stand-in for JsBridge (not served by any registry): Java code that answers a page's
 * WebViewJavascriptBridge message. */
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
