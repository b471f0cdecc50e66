/* Stand-in for JsBridge (not served by any registry): the handler for messages that name no handler
 * (WebViewJavascriptBridge.send); the page has nothing native to talk to there, so it answers nothing. */
package com.github.lzyzsd.jsbridge;

public class DefaultHandler implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
