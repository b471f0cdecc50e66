package com.obvenix.cbxlib.ad.task;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * Runs ad tasks one after another on the library's own thread. Each task is posted as a message
 * whose what is the caller's task code.
 */
public class TaskScheduler {
    private static volatile TaskScheduler instance;

    private final Handler handler;

    private TaskScheduler() {
        HandlerThread thread = new HandlerThread("cbxlib-task");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public static TaskScheduler getInstance() {
        if (instance == null) {
            synchronized (TaskScheduler.class) {
                if (instance == null) {
                    instance = new TaskScheduler();
                }
            }
        }
        return instance;
    }

    public void schedule(Runnable task, int what) {
        Message msg = Message.obtain(handler, task);
        msg.what = what;
        handler.sendMessage(msg);
    }
}
