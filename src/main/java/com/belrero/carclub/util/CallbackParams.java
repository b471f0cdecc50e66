/*
 * Carries an int callback type plus one optional payload, either a refresh flag, a string value or
 * an object array, each filled by its own constructor; unset fields keep Java defaults.
 */
package com.belrero.carclub.util;

public class CallbackParams {
    public int type;
    public boolean isRefresh;
    public String value;
    public Object[] objects;

    public CallbackParams(int type, Object... objects) {
        this(type);
        this.objects = objects;
    }

    public CallbackParams(int type) {
        this.type = type;
    }

    public CallbackParams(int type, boolean isRefresh) {
        this.type = type;
        this.isRefresh = isRefresh;
    }

    public CallbackParams(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
