/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.unicorn.api;

public interface UnreadCountChangeListener {
    void onUnreadCountChange(int count);
}
