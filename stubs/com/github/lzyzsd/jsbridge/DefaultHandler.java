/* Stand-in for JsBridge (not served by any registry): the handler for messages that name no handler
 * (WebViewJavascriptBridge.send); like the library's own, it answers with a fixed acknowledgement. */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack("DefaultHandler response data");
        }
    }
}
