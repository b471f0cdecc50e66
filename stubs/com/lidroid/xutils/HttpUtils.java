/* Stand-in for xUtils 2 (not served by any registry): sends requests over okhttp 3 and calls the RequestCallBack on the main thread. */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Both send and download post onStart at once, then enqueue an okhttp call and post onLoading,
 * onSuccess or onFailure to the main thread through MAIN. GET bodies are kept in GET_CACHE until
 * their uptime deadline passes. POST bodies report upload progress through ProgressBody, while
 * download reports progress from its own copy loop.
 */
public class HttpUtils {

    static final int DEFAULT_TIMEOUT = 15 * 1000;
    static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
            .build();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Shortest time between two onLoading calls. */
    private static final long LOADING_RATE = 1000;
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    /** Bodies of successful GET requests, by full URL, shared by all instances. */
    private static final Map<String, Object[]> GET_CACHE = new LinkedHashMap<String, Object[]>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Object[]> eldest) {
            return size() > 100;
        }
    };
    private static long defaultCacheExpiry = 60 * 1000;

    private OkHttpClient client = CLIENT;

    public HttpUtils() {
    }

    /** Connect timeout in milliseconds. */
    public HttpUtils configTimeout(int timeout) {
        client = CLIENT.newBuilder().connectTimeout(timeout, TimeUnit.MILLISECONDS).build();
        return this;
    }

    /** How long a GET response stays cached, in milliseconds (all instances). */
    public HttpUtils configDefaultHttpCacheExpiry(long expiry) {
        defaultCacheExpiry = expiry;
        return this;
    }

    /**
     * send and download return nothing, so a caller cannot cancel a request, unlike xUtils 2,
     * where both return an HttpHandler.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    /**
     * Query string parameters go on the URL. A POST carries the body parameters as a form, or as
     * multipart/form-data when a file was added; a GET carries no body. The body is delivered as
     * a String.
     */
    public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params,
            final RequestCallBack<T> callBack) {
        postStart(callBack);
        final Request request;
        try {
            request = buildRequest(method, url, params, callBack);
        } catch (IllegalArgumentException e) {
            postFailure(callBack, new HttpException(e));
            return;
        }
        final String cacheKey = method == HttpRequest.HttpMethod.GET ? request.url().toString() : null;
        if (cacheKey != null) {
            String cached = getCached(cacheKey);
            if (cached != null) {
                postSuccess(callBack, cached);
                return;
            }
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(callBack, new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() >= 300) {
                        postFailure(callBack, new HttpException(response.code(), response.message()));
                        return;
                    }
                    String result = response.body().string();
                    if (cacheKey != null) {
                        putCached(cacheKey, result);
                    }
                    postSuccess(callBack, result);
                } catch (IOException e) {
                    postFailure(callBack, new HttpException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    /**
     * Writes the response body to target. With autoResume and an existing target, asks for the
     * rest of the file only (a server answering 206 appends, 200 rewrites; an already complete
     * file gets 416, reported through onFailure). Every caller passes autoRename false, so the
     * file keeps the target name.
     */
    public void download(String url, String target, boolean autoResume, boolean autoRename,
            final RequestCallBack<File> callBack) {
        postStart(callBack);
        final File file = new File(target);
        final long existing = autoResume && file.exists() ? file.length() : 0;
        Request.Builder builder;
        try {
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            postFailure(callBack, new HttpException(e));
            return;
        }
        if (existing > 0) {
            builder.header("Range", "bytes=" + existing + "-");
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(callBack, new HttpException(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (response.code() >= 300) {
                        postFailure(callBack, new HttpException(response.code(), response.message()));
                        return;
                    }
                    boolean append = response.code() == 206;
                    long current = append ? existing : 0;
                    long length = response.body().contentLength();
                    long total = length < 0 ? -1 : current + length;
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    Progress progress = new Progress(callBack, false);
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(file, append);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            progress.update(total, current);
                        }
                    } finally {
                        out.close();
                    }
                    postSuccess(callBack, file);
                } catch (IOException e) {
                    postFailure(callBack, new HttpException(e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static Request buildRequest(HttpRequest.HttpMethod method, String url, RequestParams params,
            RequestCallBack<?> callBack) {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (String[] pair : params.getQueryStringParams()) {
                urlBuilder.addQueryParameter(pair[0], pair[1]);
            }
        }
        Request.Builder builder = new Request.Builder().url(urlBuilder.build());
        if (method == HttpRequest.HttpMethod.GET) {
            return builder.get().build();
        }
        RequestBody body;
        if (params != null && !params.getFileParams().isEmpty()) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] pair : params.getBodyParams()) {
                multipart.addFormDataPart(pair[0], pair[1] == null ? "" : pair[1]);
            }
            for (Map.Entry<String, File> entry : params.getFileParams().entrySet()) {
                File file = entry.getValue();
                multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
            }
            body = multipart.build();
        } else if (params != null && !params.getBodyParams().isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] pair : params.getBodyParams()) {
                form.add(pair[0], pair[1] == null ? "" : pair[1]);
            }
            body = form.build();
        } else {
            body = RequestBody.create(null, new byte[0]);
        }
        return builder.method(method.name(), new ProgressBody(body, new Progress(callBack, true))).build();
    }

    private static String getCached(String key) {
        synchronized (GET_CACHE) {
            Object[] entry = GET_CACHE.get(key);
            if (entry == null) {
                return null;
            }
            if (SystemClock.uptimeMillis() >= (Long) entry[1]) {
                GET_CACHE.remove(key);
                return null;
            }
            return (String) entry[0];
        }
    }

    private static void putCached(String key, String result) {
        synchronized (GET_CACHE) {
            GET_CACHE.put(key, new Object[] {result, SystemClock.uptimeMillis() + defaultCacheExpiry});
        }
    }

    private static void postStart(final RequestCallBack<?> callBack) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
    }

    private static <T> void postSuccess(final RequestCallBack<T> callBack, final Object result) {
        MAIN.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                callBack.onSuccess(new ResponseInfo<T>((T) result));
            }
        });
    }

    private static void postFailure(final RequestCallBack<?> callBack, final HttpException error) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }

    /** Posts onLoading at most once per LOADING_RATE, and always when the transfer completes. */
    private static final class Progress {
        private final RequestCallBack<?> callBack;
        private final boolean uploading;
        private long lastPost;

        Progress(RequestCallBack<?> callBack, boolean uploading) {
            this.callBack = callBack;
            this.uploading = uploading;
        }

        void update(final long total, final long current) {
            long now = SystemClock.uptimeMillis();
            boolean done = total >= 0 && current >= total;
            if (!done && now - lastPost < LOADING_RATE) {
                return;
            }
            lastPost = now;
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onLoading(total, current, uploading);
                }
            });
        }
    }

    /** Counts the bytes of a request body as okhttp writes them. */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final Progress progress;

        ProgressBody(RequestBody body, Progress progress) {
            this.body = body;
            this.progress = progress;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    progress.update(total, written);
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}
