package com.belrero.net;

import android.content.Context;

import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Blocking HTTP client of the web services (com.belrero.webservice): each call posts a JSON body
 * and waits for the reply, so it must not run on the main thread.
 */
public class SyncHttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Posts entity (a JSON text) to url and returns the reply as a JSON object. An HTTP error
     * status, an empty body or a reply that is not JSON throws.
     */
    public JSONObject postJsonToServer(Context context, String url, StringEntity entity)
            throws IOException, JSONException {
        String json = entity == null ? "{}" : EntityUtils.toString(entity, "utf-8");
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(JSON, json))
                .build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            ResponseBody body = response.body();
            String result = body == null ? null : body.string();
            if (result == null || result.length() == 0) {
                throw new IOException("Empty reply for " + url);
            }
            return new JSONObject(result);
        }
    }
}
