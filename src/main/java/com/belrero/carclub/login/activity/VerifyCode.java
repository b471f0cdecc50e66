package com.belrero.carclub.login.activity;

import android.content.Context;
import android.widget.Toast;

import com.umeng.analytics.AnalyticsConfig;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.DeviceUtils;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.MyToast;
import com.belrero.carclub.util.StringUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.HashMap;

/**
 * The verification-code steps the log-in, register and reset-password screens share.
 */
final class VerifyCode {

    /** 1 短信验证码, 2 语音验证码 */
    static final int CODE_SMS = 1;
    static final int CODE_VOICE = 2;

    private VerifyCode() {
    }

    /**
     * The signed parameters asking for a code for phoneNumber in the scene given (1 register,
     * 2 reset password, 7 log in); the login token goes with them where withToken.
     */
    static HashMap<String, String> params(Context context, String phoneNumber, String scene, boolean withToken)
            throws Exception {
        long timeStamp = Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10));
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", DES.encrypt(phoneNumber));
        params.put("password", DES.encrypt(""));
        params.put("client_type", "1");
        params.put("scene", scene);
        params.put("ts", timeStamp + "");
        if (withToken) {
            params.put("token", LoginManager.token);
        }
        params.put("version", FileUtils.getVersionName(context));
        params.put("distinct_id", AndroidUtil.getUDID(context));
        params.put("isWifi", UIUtil.isWifiTrue(context) + "");
        params.put("etcos", "1");
        params.put("appMarketChannel", AnalyticsConfig.getChannel(context));
        params.put("network_type", DeviceUtils.getNetWorkInLowerCase(context));
        params.put("algid", "1");
        params.put("sign", StringUtils.getMD5SignParamUP(params, false, "SIGN_SALT_PLACEHOLDER"));
        return params;
    }

    /**
     * Tells the server's answer to a code request; true when the code was sent, and the screen
     * starts its count down.
     */
    static boolean handleAnswer(Context context, String json, int codeType) {
        int code = StringUtils.getIntFromJson(json, "code");
        String msg = StringUtils.getStringFromJson(json, "msg");
        if (code != 0) {
            MyToast.show(context, msg, Toast.LENGTH_LONG);
            return false;
        }
        MyToast.show(context, "发送成功", Toast.LENGTH_LONG);
        if (codeType == CODE_VOICE) {
            UIUtil.showDialog(context, "“电话拨打中...请留意来电”");
        }
        return true;
    }
}
