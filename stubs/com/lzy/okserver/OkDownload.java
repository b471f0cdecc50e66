/* Stand-in for OkServer (not served by any registry): keeps the download tasks by tag (in memory) and
 * runs them, three at a time, higher priority first. */
package com.lzy.okserver;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class OkDownload {

    private static final OkDownload INSTANCE = new OkDownload();

    private final Map<String, DownloadTask> taskMap = new HashMap<>();
    private final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>());

    private OkDownload() {
    }

    public static OkDownload getInstance() {
        return INSTANCE;
    }

    /** The task of this tag, made for the request if there is none yet. */
    public static DownloadTask request(String tag, GetRequest<File> request) {
        synchronized (INSTANCE.taskMap) {
            DownloadTask task = INSTANCE.taskMap.get(tag);
            if (task == null) {
                task = new DownloadTask(tag, request);
                INSTANCE.taskMap.put(tag, task);
            }
            return task;
        }
    }

    public Map<String, DownloadTask> getTaskMap() {
        synchronized (taskMap) {
            return new HashMap<>(taskMap);
        }
    }

    public DownloadTask getTask(String tag) {
        synchronized (taskMap) {
            return taskMap.get(tag);
        }
    }

    /** Stops the task of this tag if it runs and forgets it; a downloaded file stays. */
    public DownloadTask removeTask(String tag) {
        DownloadTask task;
        synchronized (taskMap) {
            task = taskMap.remove(tag);
        }
        if (task != null) {
            task.remove();
        }
        return task;
    }

    public ThreadPoolExecutor getExecutor() {
        return executor;
    }
}
