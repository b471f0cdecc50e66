/*
 * Starts third-party SDKs in two stages. initSDK runs the ad manager and the Baidu map SDK at
 * once, while initSDKDelay brings up analytics, sharing, push, insight, customer service and
 * one-tap login. The isSDKInited flag makes the delayed stage run at most once per process.
 */
package com.belrero.carclub.common.manager;

import android.app.Application;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.getui.gis.sdk.listener.IGInsightEventListener;
import com.getui.gs.sdk.GsManager;
import com.drarano.allnetlogin.sdk.AuthManager;
import com.drarano.allnetlogin.sdk.DraranoCallback;
import com.qiyukf.unicorn.api.Unicorn;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMShareAPI;
import com.belrero.carclub.R;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.dspad.AdManager;
import com.belrero.carclub.util.AndroidUtil;

/**
 * SDK管理者
 */
public class SDKManager {

    /**
     * Set only on the last line of initSDKDelay; if an uncaught call before it throws, the flag
     * stays false and a later call retries every step.
     */
    private boolean isSDKInited;

    private SDKManager() {

    }

    private static class InstanceHolder {
        private static final SDKManager INSTANCE = new SDKManager();
    }

    public static SDKManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void initSDK(final Application application) {
        AdManager.init(application);
        SDKInitializer.initialize(application);
    }

    public void initSDKDelay(final Application application) {
        if (isSDKInited) {
            return;
        }
        // preInit runs only when Constant has not recorded an earlier one, so UMConfigure.init
        // below is preceded by a preInit either way.
        if (!Constant.getInstance().isHasUmPreInited()) {
            UMConfigure.preInit(application, application.getString(R.string.UMENG_KEY), AndroidUtil.getChannel());
        }
        UMConfigure.init(application, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMShareAPI.get(application);
        com.igexin.sdk.PushManager.getInstance().initialize(application);
        GsManager.getInstance().init(application);
        com.getui.gis.sdk.GInsightManager.getInstance().init(application, new IGInsightEventListener() {
            @Override
            public void onSuccess(String giuid) {
                GInsightManager.getInstance().setGiuid(giuid);
                MoreDataManager.getInstance().doPostToGeTui(application);
            }

            @Override
            public void onError(String s) {

            }
        });
        Unicorn.initSdk();
        // Login SDK failures are only logged here, so they never stop initialization from
        // finishing or the flag from being set.
        try {
            // 梦网应用 ID 与密钥需替换为实际值
            Log.i("LoginManTest", "梦网初始化结果:" + AuthManager.init(application, 0, "YOUR_DRARANO_APP_KEY"));
            AuthManager.getLoginAccessCode(application, new DraranoCallback() {
                @Override
                public void onResult(boolean isSuccess, String onResult) {
                    Log.i("LoginManTest", "isSuccess:" + isSuccess + "  onResult: " + onResult);
                }
            });
        } catch (Exception e) {
            String onResult = e.getMessage();
            Log.i("LoginManTest", onResult);
        }
        isSDKInited = true;
    }
}
