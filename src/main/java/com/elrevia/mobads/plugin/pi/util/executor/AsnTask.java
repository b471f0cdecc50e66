/*
 * Runs doInBackground on a shared cached thread pool, then posts its result to doPost on the main
 * looper. Each stage reports any Throwable to CrashReporter instead of letting it escape. If
 * doInBackground throws, doPost is never called.
 */
package com.elrevia.mobads.plugin.pi.util.executor;

import android.os.Handler;
import android.os.Looper;

import com.elrevia.mobads.plugin.crash.CrashReporter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground on the plugin's worker thread, then doPost with its result on the main
 * thread.
 */
public abstract class AsnTask {
    /**
     * One pool for all tasks; a cached pool starts threads as needed, so a slow task does not hold
     * up others.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected abstract Object doInBackground();

    protected void doPost(Object result) {
    }

    /**
     * Each call schedules a new run, so calling execute twice runs doInBackground twice.
     */
    public void execute() {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Object result = doInBackground();
                    // Posted only after doInBackground returns, so doPost always sees the finished
                    // result, null included.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                doPost(result);
                            } catch (Throwable e) {
                                CrashReporter.report(e);
                            }
                        }
                    });
                } catch (Throwable e) {
                    CrashReporter.report(e);
                }
            }
        });
    }
}
