/*
 * Forwards only the screen-off broadcast to the listener and ignores every other action, and
 * anything received before a listener is set.
 */
package com.belrero.carclub.vlc.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 息屏广播：tells the listener when the screen goes off.
 */
public class PowerScreenReceiver extends BroadcastReceiver {

    private onScreenListener mOnScreenListener;

    public void setOnScreenListener(onScreenListener listener) {
        mOnScreenListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Calling equals on the constant keeps an intent with a null action from throwing.
        if (mOnScreenListener != null && Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            mOnScreenListener.screenOff();
        }
    }

    public interface onScreenListener {
        void screenOff();
    }
}
