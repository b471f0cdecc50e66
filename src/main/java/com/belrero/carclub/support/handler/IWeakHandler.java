package com.belrero.carclub.support.handler;

import android.os.Message;

/**
 * Receives messages forwarded by {@link WeakHandler}.
 */
public interface IWeakHandler {

    /**
     * Runs on the handler's looper thread, only while the target is still reachable.
     */
    public void handleMessage2(Message msg);

}
