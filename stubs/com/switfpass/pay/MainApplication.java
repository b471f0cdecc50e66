/* Stand-in for the SwiftPass payment SDK (not served by any registry): never pays. */
package com.switfpass.pay;

public class MainApplication {
    public static final String WX_APP_TYPE = "pay.weixin.app";
}
