/*
 * Reads a video's duration without blocking the caller. Each accepted call starts its own thread,
 * which opens the URL with MediaMetadataRetriever, reads the duration key and releases the
 * retriever. It then posts the value to the main looper, so the listener runs on the UI thread. A
 * failure at any step keeps the duration at 0, and the callback still fires.
 */
package com.belrero.carclub.util;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * Reads a network video's metadata (its duration) off the main thread.
 */
public class VideoUtil {

    public interface OnGetVideoMetadataListener {
        /**
         * On the main thread; duration in milliseconds, 0 when it could not be read.
         */
        void onVideoMetadataGet(String videoUrl, long duration);
    }

    public static void getVideoMetadata(final String url, final OnGetVideoMetadataListener listener) {
        // An empty URL or a missing listener returns before any thread starts, so no callback is
        // ever delivered for it.
        if (TextUtils.isEmpty(url) || listener == null) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                long duration = 0;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(url, new HashMap<String, String>());
                    String text = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    if (!TextUtils.isEmpty(text)) {
                        // A non-numeric value throws NumberFormatException, which the catch below
                        // logs, and the duration stays 0.
                        duration = Long.parseLong(text);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // Releasing in finally frees the retriever whether or not reading
                        // succeeded.
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Copied into a final local because duration is reassigned above and the anonymous
                // Runnable can only capture a final value.
                final long result = duration;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onVideoMetadataGet(url, result);
                    }
                });
            }
        }).start();
    }
}
