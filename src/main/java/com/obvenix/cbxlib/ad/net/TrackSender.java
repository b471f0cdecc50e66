/*
 * One shared OkHttp client sends each track request asynchronously. send returns at once, and the
 * callback runs later on an OkHttp worker thread.
 */
package com.obvenix.cbxlib.ad.net;

import com.obvenix.cbxlib.ad.TrackCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls a track URL: GET, or POST when there is a body, with the given headers. The callback
 * hears the outcome under the caller's code.
 */
public class TrackSender {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");

    public static void send(String url, String body, final int what, final TrackCallback callback, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        // Any non-null body, even an empty one, makes the request a POST of plain UTF-8 text; a
        // null body keeps the default GET.
        if (body != null) {
            builder.post(RequestBody.create(TEXT, body));
        }
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header replaces any earlier value, so each header name is sent with one value
                // only.
                builder.header(header.getKey(), header.getValue());
            }
        }
        CLIENT.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(what, e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The body is never read, only closed to release the connection. Any HTTP status,
                // 404 or 500 included, reaches onSuccess with its code; onFailure is only for
                // transport errors.
                response.close();
                if (callback != null) {
                    callback.onSuccess(what, response.code());
                }
            }
        });
    }
}
