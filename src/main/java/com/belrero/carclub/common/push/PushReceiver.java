/*
 * Handles notification clicks by passing the intent's extras and taskId strings on to PushManager.
 */
package com.belrero.carclub.common.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belrero.carclub.common.manager.PushManager;

/**
 * 用户点击通知栏之后的广播接收器（通知由GeTuiIntentService创建）
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent is ignored, since neither extra can be read from it.
        if (intent == null) {
            return;
        }
        String extras = intent.getStringExtra("extras");
        String taskId = intent.getStringExtra("taskId");
        PushManager.getInstance().onNotificationMsgClicked(context, extras, taskId);
    }
}
