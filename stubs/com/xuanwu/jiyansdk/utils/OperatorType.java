/* Stand-in for the Xuanwu JiYan one-click login SDK (not served by any registry): knows no carrier, grants no login. */
package com.xuanwu.jiyansdk.utils;

/**
 * A mobile carrier. The stand-in recognises none, so no value is ever handed out.
 */
public final class OperatorType {
    private OperatorType() {
    }

    /**
     * The carrier's short name; null when the carrier is not known (always, here).
     */
    public static String getString(OperatorType type) {
        return null;
    }
}
