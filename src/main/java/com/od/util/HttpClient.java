/*
 * Builds the SDK's JSON request bodies and posts them through one shared OkHttpClient. Plan and
 * event requests start from deviceBody, which reads the app id and device id from AdConfig at call
 * time, so init must have set them first. post sends only the given map. Every request ends in
 * postJson, which enqueues the call, so callbacks run on OkHttp's worker threads and not on the
 * caller's thread.
 */
package com.od.util;

import org.json.JSONException;
import org.json.JSONObject;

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
 * The SDK's requests to the ad server, as JSON posts. Plan and event requests carry the app id
 * and device id that init kept in AdConfig.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();

    private HttpClient() {
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /**
     * The map's entries become the JSON body as they are, without the app and device ids.
     */
    public void post(String url, Map params, Callback callback) {
        postJson(url, new JSONObject(params), callback);
    }

    /**
     * Asks for an ad of the given type for a plan.
     */
    public void postPlan(String url, String planId, int adType, Callback callback) {
        JSONObject body = deviceBody();
        // The keys are fixed non-null strings, so put is not expected to fail; if it does, the
        // checked exception is rethrown as an unchecked one.
        try {
            body.put("planId", planId);
            body.put("adType", adType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        postJson(url, body, callback);
    }

    /**
     * Reports an event of an impression; the answer is only logged.
     */
    public void postEvent(String url, ODData.Data data) {
        JSONObject body = deviceBody();
        try {
            body.put("impId", data.getImpId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        postJson(url, body, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.getInstance().log("odhttpresponse", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read to the end and logged only while the Logger is in debug mode;
                // nothing else looks at the answer.
                Logger.getInstance().log("odhttpresponse", response.body().string());
            }
        });
    }

    private JSONObject deviceBody() {
        JSONObject body = new JSONObject();
        try {
            // In org.json a null value removes the key, so an id that init never set is simply
            // missing from the body.
            body.put("appId", AdConfig.appId);
            body.put("deviceId", AdConfig.deviceId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return body;
    }

    private void postJson(String url, JSONObject body, Callback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(JSON, body.toString())).build();
        client.newCall(request).enqueue(callback);
    }
}
