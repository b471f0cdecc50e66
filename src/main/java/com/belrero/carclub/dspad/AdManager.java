/*
 * Sets up three ad SDKs once per process and hands out the TTAdSdk and QaAdSdk managers only after
 * that setup has run. init starts TTAdSdk with a config built from the app's name, then GDTAdSdk
 * and QaAdSdk, and sets a static flag that both getters check. Callers must call init before
 * either getter, or they get null.
 */
package com.belrero.carclub.dspad;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.qamob.api.comm.QaAdSdk;
import com.qamob.api.core.QaAdManager;
import com.qq.e.comm.managers.GDTAdSdk;
import com.belrero.carclub.R;

public class AdManager {
    /**
     * Shared by init and both getters; it is set only in init and never cleared, so any later init
     * call returns at once.
     */
    private static boolean isAdSDKInited = false;

    /**
     * Returns null before init has run; DspAdNative treats that null as a reason to skip to the
     * next ad source.
     */
    public static TTAdManager get() {
        if (!isAdSDKInited) {
            return null;
        }
        return TTAdSdk.getAdManager();
    }

    public static QaAdManager getQaAdManager(){
        if (!isAdSDKInited){
            return null;
        }
        return QaAdSdk.getAdManager();
    }

    /**
     * The flag is set right after the three init calls return; the TTAdSdk outcome, which reaches
     * the callback only to be logged, does not change it.
     */
    public static void init(Context context) {
        if (isAdSDKInited) {
            return;
        }
        TTAdSdk.init(context, buildConfig(context),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        Log.i("AdManager", "success: " + TTAdSdk.isInitSuccess());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        Log.i("AdManager", "fail:  code = " + code + " msg = " + msg);
                    }
                });
        GDTAdSdk.init(context, "YOUR_GDT_APP_ID");
        QaAdSdk.instance().initWith(context,0);
        isAdSDKInited = true;
    }

    /**
     * Builds the TTAdSdk config; appName is read from the app_name string resource, so the Context
     * must be able to resolve app resources.
     */
    private static TTAdConfig buildConfig(Context context) {
        return new TTAdConfig.Builder()
                .appId("YOUR_PANGLE_APP_ID")
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(false) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .directDownloadNetworkType(4)  //允许直接下载的网络状态
                .supportMultiProcess(false)    //是否支持多进程，true支持
                .needClearTaskReset() // 重置广告行为数据
                .build();
    }

}
