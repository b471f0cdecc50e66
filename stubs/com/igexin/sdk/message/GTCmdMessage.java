/* Stand-in for the Getui push SDK (not served by any registry): registers nothing, no message ever arrives. */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
