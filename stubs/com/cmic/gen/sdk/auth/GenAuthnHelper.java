/* Stand-in for the China Mobile one-click auth SDK (com.cmic.gen, not served by any registry): no number is ever read, no token ever granted. */
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request fails: the listener gets, on the main thread, a result whose resultCode is -1
 * with a resultDesc saying why. No auth page is shown.
 */
public class GenAuthnHelper {
    private static final GenAuthnHelper INSTANCE = new GenAuthnHelper();

    private GenAuthnHelper() {
    }

    public static GenAuthnHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener) {
        fail(listener);
    }

    public void mobileAuth(String appId, String appKey, GenTokenListener listener) {
        fail(listener);
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        fail(listener);
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
    }

    public void setPageInListener(GenLoginPageInListener listener) {
    }

    public void quitAuthActivity() {
    }

    public void delScrip() {
    }

    private static void fail(final GenTokenListener listener) {
        if (listener == null) {
            return;
        }
        final JSONObject result = new JSONObject();
        try {
            result.put("resultCode", -1);
            result.put("resultDesc", "China Mobile auth SDK not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(-1, result);
            }
        });
    }
}
