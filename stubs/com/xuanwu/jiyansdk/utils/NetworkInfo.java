/* Stand-in for the Xuanwu JiYan one-click login SDK (not served by any registry): knows no carrier, grants no login. */
package com.xuanwu.jiyansdk.utils;

public class NetworkInfo {
    /**
     * The SIM's carrier is not read here: null, carrier unknown.
     */
    public static OperatorType getOperatorType() {
        return null;
    }
}
