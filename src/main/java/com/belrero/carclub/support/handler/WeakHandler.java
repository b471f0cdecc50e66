package com.belrero.carclub.support.handler;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Handler that holds its target only weakly, so a pending message does not keep the target alive.
 */
public class WeakHandler<T extends IWeakHandler> extends Handler {
    private WeakReference<T> weakRef = null;

    public WeakHandler(T t) {
        if (t != null) {
            weakRef = new WeakReference<T>(t);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Once the target has been collected, the message is dropped silently.
        T t = weakRef.get();
        if (t != null) {
            t.handleMessage2(msg);
        }
    }

}
