/* Stand-in for the Qiyu (Unicorn) customer-service SDK (not served by any registry): never initialised, opens nothing, has no messages. */
package com.qiyukf.unicorn.api.event;

import android.content.Context;

public interface UnicornEventBase<T> {
    void onEvent(T event, Context context, EventCallback<T> callback);

    boolean onDenyEvent(Context context, T event);
}
