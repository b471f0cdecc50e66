/*
 * Plain holder for a callback's integer type plus an optional payload: a refresh flag, a string,
 * or two untyped objects.
 */
package com.belrero.carclub.tachograph.utils;

public class CallbackParams {

    public String value;
    public int type;
    public boolean isRefresh;
    /**
     * Set only by the (type, obj0, obj1) constructor; the other constructors leave both null.
     */
    public Object obj0, obj1;

    public CallbackParams(int type, boolean isRefresh, String value) {
        this.type = type;
        this.isRefresh = isRefresh;
        this.value = value;
    }

    public CallbackParams(int type, Object obj0, Object obj1) {
        this.type = type;
        this.obj0 = obj0;
        this.obj1 = obj1;
    }

    /**
     * The other fields keep their defaults: value null, isRefresh false, objects null.
     */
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
