package com.drarano.allnetlogin.sdk;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.drarano.authcmic.auth.CmAuthHelper;
import com.drarano.allnetlogin.sdk.util.LogUtil;

import login.sdk.internal.core.auth.AuthInfo;
import login.sdk.internal.core.auth.LoginAuthHelper;

/**
 * Entry of the all-net sign-in SDK: keeps the app id and key from init and hands each request to
 * the helper of the SIM's carrier. Only China Mobile (com.drarano.authcmic) has a helper; other
 * carriers get a failed result.
 */
public class AuthManager {
    private static final String TAG = "AuthManager";

    private static AuthInfo authInfo;

    private AuthManager() {
    }

    /**
     * Returns false, and keeps nothing, when the app key is empty.
     */
    public static boolean init(Context context, int appId, String appKey) {
        if (TextUtils.isEmpty(appKey)) {
            LogUtil.e(TAG, "init fail: appKey is empty");
            return false;
        }
        authInfo = new AuthInfo(String.valueOf(appId), appKey);
        return true;
    }

    /**
     * Asks the carrier whether this device's number can sign in with one click.
     */
    public static void getLoginAccessCode(Context context, DraranoCallback callback) {
        if (authInfo == null) {
            callback.onResult(false, "AuthManager is not initialised");
            return;
        }
        LoginAuthHelper helper = getHelper(context);
        if (helper == null) {
            callback.onResult(false, "no sign-in channel for this SIM");
            return;
        }
        helper.init(context, authInfo);
        helper.getLoginAccessCode(context, callback);
    }

    private static LoginAuthHelper getHelper(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        LogUtil.i(TAG, "sim operator: " + operator);
        if ("46000".equals(operator) || "46002".equals(operator) || "46004".equals(operator)
                || "46007".equals(operator) || "46008".equals(operator)) {
            return CmAuthHelper.getInstance();
        }
        return null;
    }
}
