/* Stand-in for JsBridge (not served by any registry): sends a handler's answer back to the page's
 * response callback. */
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {

    void onCallBack(String data);
}
