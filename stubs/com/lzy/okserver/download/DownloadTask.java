/* Stand-in for OkServer (not served by any registry): downloads one URL over okhttp (OkGo's client)
 * into folder/fileName, telling its listeners on the main thread. */
package com.lzy.okserver.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable, Comparable<DownloadTask> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** At most this often (ms) onProgress is called while bytes arrive. */
    private static final long PROGRESS_INTERVAL = 300;

    public final Progress progress = new Progress();

    private final String tag;
    private final GetRequest<File> request;
    private final Map<Object, DownloadListener> listeners = new LinkedHashMap<>();
    private int priority;
    private String folder;
    private String fileName;
    private volatile Call call;
    private volatile boolean removed;

    public DownloadTask(String tag, GetRequest<File> request) {
        this.tag = tag;
        this.request = request;
    }

    public DownloadTask priority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadTask folder(String folder) {
        this.folder = folder;
        return this;
    }

    public DownloadTask fileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /** Tasks are kept by OkDownload in memory only; there is nothing more to store. */
    public DownloadTask save() {
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.put(listener.tag, listener);
            }
        }
        return this;
    }

    public void unRegister(DownloadListener listener) {
        synchronized (listeners) {
            listeners.values().remove(listener);
        }
    }

    /** Queues the download unless it is already waiting or running. */
    public void start() {
        synchronized (this) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                return;
            }
            removed = false;
            progress.status = Progress.WAITING;
            progress.currentSize = 0;
            progress.totalSize = -1;
        }
        post(new Event() {
            @Override
            public void on(DownloadListener listener) {
                listener.onStart(progress);
            }
        });
        OkDownload.getInstance().getExecutor().execute(this);
    }

    /** Called by OkDownload.removeTask: stops a running download and tells the listeners. */
    public void remove() {
        removed = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
        progress.status = Progress.NONE;
        post(new Event() {
            @Override
            public void on(DownloadListener listener) {
                listener.onRemove(progress);
            }
        });
    }

    @Override
    public int compareTo(DownloadTask other) {
        return Integer.compare(other.priority, priority);
    }

    @Override
    public void run() {
        if (removed) {
            return;
        }
        progress.status = Progress.LOADING;
        File file = new File(folder, fileName != null ? fileName : nameFromUrl());
        int triesLeft = OkGo.getInstance().getRetryCount();
        while (true) {
            try {
                download(file);
                break;
            } catch (IOException e) {
                if (removed) {
                    return;
                }
                if (triesLeft-- <= 0) {
                    progress.status = Progress.ERROR;
                    post(new Event() {
                        @Override
                        public void on(DownloadListener listener) {
                            listener.onError(progress);
                        }
                    });
                    return;
                }
            }
        }
        if (removed) {
            return;
        }
        progress.status = Progress.FINISH;
        final File done = file;
        post(new Event() {
            @Override
            public void on(DownloadListener listener) {
                listener.onFinish(done, progress);
            }
        });
    }

    private void download(File file) throws IOException {
        Request httpRequest = new Request.Builder().url(request.getUrl()).get().build();
        call = OkGo.getInstance().getOkHttpClient().newCall(httpRequest);
        // Each attempt starts again at byte 0 and overwrites the file, unlike OkServer, which
        // resumes from the size already downloaded by sending a Range header.
        progress.currentSize = 0;
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + request.getUrl());
            }
            progress.totalSize = body.contentLength();
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            long lastReport = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL) {
                        lastReport = now;
                        post(new Event() {
                            @Override
                            public void on(DownloadListener listener) {
                                listener.onProgress(progress);
                            }
                        });
                    }
                }
            }
        } finally {
            call = null;
        }
    }

    /**
     * The name comes only from the URL's last path segment or, failing that, from the tag with
     * each character other than letters, digits, dot, underscore and hyphen turned into an
     * underscore, unlike OkServer, which first reads the file name from the response's
     * Content-Disposition header.
     */
    private String nameFromUrl() {
        String name = Uri.parse(request.getUrl()).getLastPathSegment();
        return name == null || name.isEmpty() ? tag.replaceAll("[^A-Za-z0-9._-]", "_") : name;
    }

    private interface Event {
        void on(DownloadListener listener);
    }

    private void post(final Event event) {
        final List<DownloadListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners.values());
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : targets) {
                    event.on(listener);
                }
            }
        });
    }
}
