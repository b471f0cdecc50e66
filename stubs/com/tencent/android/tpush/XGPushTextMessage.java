/* Stand-in for the Tencent XG/TPNS push SDK (not served by any registry): registers nothing, no message ever arrives. */
package com.tencent.android.tpush;

/**
 * A pass-through message and its content.
 */
public class XGPushTextMessage {
    private String content;

    public String getContent() {
        return content;
    }
}
