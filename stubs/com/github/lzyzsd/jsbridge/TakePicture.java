/* Stand-in for the TakePicture handler kept in JsBridge's package (not served by any registry): the
 * handler LaKaLaActivity registers as "submitFromWeb". It is made without any context, so it can open
 * no camera; the page picks pictures through the file chooser of the activity's WebChromeClient.
 * It sends no answer: the page's response callback is not called. */
package com.github.lzyzsd.jsbridge;

public class TakePicture implements BridgeHandler {

    @Override
    public void handler(String data, CallBackFunction function) {
    }
}
