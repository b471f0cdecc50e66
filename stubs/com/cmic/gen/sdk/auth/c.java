/* Stand-in for the China Mobile one-click auth SDK (com.cmic.gen, not served by any registry): no number is ever read, no token ever granted. */
package com.cmic.gen.sdk.auth;

/**
 * The SDK's settings class, under its shipped (obfuscated) name.
 */
public class c {
    public static void setDebugMode(boolean debug) {
    }
}
