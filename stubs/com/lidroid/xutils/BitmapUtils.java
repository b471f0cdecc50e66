/* Stand-in for xUtils 2 (not served by any registry): loads images from http(s) URLs (okhttp) or local file paths in the background and shows them on the main thread. */
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.View;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

public class BitmapUtils {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

    /** Decoded bitmaps by uri, shared by all instances, up to an eighth of the heap. */
    private static final LruCache<String, Bitmap> MEMORY_CACHE =
            new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String key, Bitmap value) {
                    return value.getByteCount();
                }
            };

    /** The uri each view waits for; touched on the main thread only. */
    private static final Map<View, String> PENDING = new WeakHashMap<View, String>();

    private final Context context;
    private final BitmapDisplayConfig defaultDisplayConfig = new BitmapDisplayConfig();
    /** Raised by cancel(); loads started before it are not shown. */
    private int generation;

    public BitmapUtils(Context context) {
        this.context = context;
    }

    public BitmapUtils configDefaultLoadingImage(int resId) {
        defaultDisplayConfig.setLoadingDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(int resId) {
        defaultDisplayConfig.setLoadFailedDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public <T extends View> void display(T container, String uri) {
        display(container, uri, new DefaultBitmapLoadCallBack<T>());
    }

    /**
     * Call on the main thread. The placeholders configured now apply to this load. When the same
     * view is given another uri before this one arrives, only the last one is shown.
     */
    public <T extends View> void display(final T container, final String uri, final DefaultBitmapLoadCallBack<T> callBack) {
        final BitmapDisplayConfig config = defaultDisplayConfig.cloneNew();
        if (TextUtils.isEmpty(uri)) {
            PENDING.remove(container);
            callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
            return;
        }
        Bitmap cached = MEMORY_CACHE.get(uri);
        if (cached != null) {
            PENDING.remove(container);
            callBack.onLoadCompleted(container, uri, cached, config, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        PENDING.put(container, uri);
        callBack.setDrawable(container, config.getLoadingDrawable());
        final int startGeneration = generation;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final int maxWidth = metrics.widthPixels;
        final int maxHeight = metrics.heightPixels;
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final byte[] data = read(uri);
                final Bitmap bitmap = data == null ? null : decode(data, maxWidth, maxHeight);
                HttpUtils.MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != startGeneration || !uri.equals(PENDING.get(container))) {
                            return;
                        }
                        PENDING.remove(container);
                        if (bitmap == null) {
                            callBack.onLoadFailed(container, uri, config.getLoadFailedDrawable());
                            return;
                        }
                        MEMORY_CACHE.put(uri, bitmap);
                        callBack.onLoading(container, uri, config, data.length, data.length);
                        callBack.onLoadCompleted(container, uri, bitmap, config, BitmapLoadFrom.URI);
                    }
                });
            }
        });
    }

    /** Loads still under way from this instance are not shown. */
    public void cancel() {
        generation++;
    }

    /** The bytes of an http(s) URL or of a local file path; null when they cannot be read. */
    private static byte[] read(String uri) {
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                Response response = HttpUtils.CLIENT.newCall(new Request.Builder().url(uri).build()).execute();
                try {
                    return response.isSuccessful() ? response.body().bytes() : null;
                } finally {
                    response.close();
                }
            }
            try (BufferedSource source = Okio.buffer(Okio.source(new File(uri)))) {
                return source.readByteArray();
            }
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Decodes, halving the size while the image stays at least as large as the screen. */
    private static Bitmap decode(byte[] data, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int sampleSize = 1;
        while (maxWidth > 0 && maxHeight > 0
                && options.outWidth / (sampleSize * 2) >= maxWidth
                && options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
