/*
 * Carries a request's context, callback and an optional payload (type code, string value, refresh
 * flag or extra objects) from the OKHttpUtil call to the callback, which gets it back with the
 * result.
 */
package com.belrero.carclub.HttpUtil;

import android.content.Context;

public class CallbackMessage {
    public int type;
    public Context context;
    public OKHttpUtil.CustomRequestCallback callback;
    public String value;
    public boolean isRefresh;//是否刷新
    public Object[] objects;

    public CallbackMessage(int type, Context context, OKHttpUtil.CustomRequestCallback callback) {
        this.type = type;
        this.context = context;
        this.callback = callback;
    }

    public CallbackMessage(int type, Context context, OKHttpUtil.CustomRequestCallback callback, String value) {
        this(type, context, callback);
        this.value = value;
    }

    public CallbackMessage(int type, Context context, OKHttpUtil.CustomRequestCallback callback, boolean isRefresh) {
        this(type, context, callback);
        this.isRefresh = isRefresh;
    }

    /**
     * A single String or boolean extra argument binds to the more specific constructors above, so
     * objects is set only for other argument lists.
     */
    public CallbackMessage(int type, Context context, OKHttpUtil.CustomRequestCallback callback, Object... objects) {
        this(type, context, callback);
        this.objects = objects;
    }
}
