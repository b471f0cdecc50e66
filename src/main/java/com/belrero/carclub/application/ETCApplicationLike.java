/*
 * Runs the app's start-up work inside a Tinker application delegate. The constructor sets
 * share-platform keys, and onBaseContextAttached installs MultiDex and Tinker once the base
 * context exists. onCreate stores the host application in a static field and calls init. init
 * configures the customer-service SDK in every process. Only the main process goes on to restore
 * saved location and login values into static fields of Constant and LoginManager, decide privacy
 * consent, pre-initialise analytics and set up the HTTP client.
 */
package com.belrero.carclub.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.multidex.MultiDex;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.OnMessageItemClickListener;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.quabenia.sample.android.Log.MyLogImp;
import com.quabenia.sample.android.util.MyApplicationContext;
import com.quabenia.sample.android.util.TinkerManager;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.belrero.carclub.R;
import com.belrero.carclub.common.manager.ActivityCallbacksManager;
import com.belrero.carclub.config.Constant;
import com.belrero.carclub.login.manager.LoginManager;
import com.belrero.carclub.main.activity.MainActivity;
import com.belrero.carclub.util.AndroidUtil;
import com.belrero.carclub.util.FileUtils;
import com.belrero.carclub.util.GlideImageLoader;
import com.belrero.carclub.util.QiYuServiceManager;
import com.belrero.carclub.util.SharedPreferencesUtils;
import com.belrero.carclub.util.UIUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ETCApplicationLike extends DefaultApplicationLike {
    private final static String TAG = "ETCApplicationLike";
    /**
     * Set in onCreate from the host Application; the cast there requires the host to be
     * MyApplication.
     */
    private static MyApplication mInstance;

    public ETCApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        // Runs when the delegate is built, before any lifecycle callback, so share platforms are
        // configured ahead of everything in onBaseContextAttached and onCreate.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setWXFileProvider("com.belrero.carclub.fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setQQFileProvider("com.belrero.carclub.fileprovider");
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Installed right after the base context is attached and before the Tinker setup below.
        MultiDex.install(base);

        // Both fields receive the same host application object, set before any TinkerManager call.
        MyApplicationContext.application = getApplication();
        MyApplicationContext.context = getApplication();

        TinkerManager.setTinkerApplicationLike(this);
        TinkerManager.initFastCrashProtect();
        //开启升级重试功能
        TinkerManager.setUpgradeRetryEnable(true);
        //设置Log实现
        TinkerInstaller.setLogIml(new MyLogImp());
        //安装tinker
        TinkerManager.installTinker(this);

        Tinker.with(getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Throws ClassCastException if the host Application is not MyApplication.
        mInstance = (MyApplication) getApplication();
        init();
    }


    private void init() {
        // Runs before the main-process check, so the customer-service SDK is configured in every
        // process of the app.
        Unicorn.config(mInstance, mInstance.getString(R.string
                .QIYU_APPKEY), options(), new GlideImageLoader(mInstance));
        // Everything below this return runs only in the main process.
        if (!AndroidUtil.isMainProcess(mInstance))
            return;
        SharedPreferencesUtils preferencesUtils = SharedPreferencesUtils.getInstance();
        UIUtil.init(mInstance);
        FileUtils.init(mInstance);

        Constant.currentLongitude = preferencesUtils.getString("currentLongitude", "");
        Constant.currentLatitude = preferencesUtils.getString("currentLatitude", "");
        Constant.currentAddress = preferencesUtils.getString("currentaddress", "");
        // City and province fall back to fixed non-empty values when nothing is stored, unlike the
        // other location keys, which default to an empty string.
        Constant.currentCity = preferencesUtils.getString("currentCity", "广州市");
        Constant.currentProvince = preferencesUtils.getString("currentProvince", "广东省");
        Constant.currentQuYU = preferencesUtils.getString("currentQuYU", "");
        // Chained assignment stores the same string in both Constant and LoginManager; expireIn
        // and timeOut go only to LoginManager and default to -1 when absent.
        Constant.token = LoginManager.token = preferencesUtils.getString("token", "");
        Constant.userName = LoginManager.userName = preferencesUtils.getString("username", "");
        Constant.userID = LoginManager.userID = preferencesUtils.getString("userid", "");
        LoginManager.expireIn = preferencesUtils.getInt("expire_in", -1);
        LoginManager.timeOut = preferencesUtils.getInt("time_out", -1);

        // 隐私协议需在当前协议版本下同意过才算有效
        boolean privacyProtocolAgreed = preferencesUtils.getBoolean("privacyProtocolAgreed", false);
        String privacyProtocolVersoin = preferencesUtils.getString("versionName", "");
        // Consent counts only if the stored flag is true and the stored versionName is exactly
        // "4.7.1". A true flag saved with "4.7.0", or with an empty versionName, yields false.
        if (privacyProtocolAgreed && "4.7.1".equals(privacyProtocolVersoin)) {
            privacyProtocolAgreed = true;
        } else {
            privacyProtocolAgreed = false;
        }

        Constant.getInstance().setHasPrivacyProtocolAgreed(privacyProtocolAgreed);
        if (privacyProtocolAgreed) {
            // Analytics pre-init runs only with valid consent, and the next line records the same
            // value, so right after start-up the two flags match.
            UMConfigure.preInit(mInstance, mInstance.getString(R.string.UMENG_KEY), AndroidUtil.getChannel());
        }
        Constant.getInstance().setHasUmPreInited(privacyProtocolAgreed);
        ActivityCallbacksManager.init(mInstance);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Read, write and connect timeouts are each 60000 ms, that is 60 seconds.
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);
        OkGo.getInstance().init(mInstance)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1)
                .setRetryCount(3);
    }

    /**
     * Returns null before onCreate, for example during the constructor or onBaseContextAttached.
     */
    public static MyApplication getInstance() {
        return mInstance;
    }

    /**
     * Forwards to the host Application, since the delegate is not an Application itself.
     */
    public void registerActivityLifecycleCallbacks(Application.ActivityLifecycleCallbacks callbacks) {
        getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    /**
     * 七鱼客服的配置项，同时交给QiYuServiceManager保存。
     */
    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig.notificationEntrance = MainActivity.class;
        options.onMessageItemClickListener = messageItemClickListener;
        QiYuServiceManager.getInstance().setYsfOptions(options);
        return options;
    }

    /**
     * Built as a field initializer, so it already exists when onCreate reaches options(), which
     * hands it to the SDK.
     */
    OnMessageItemClickListener messageItemClickListener = new OnMessageItemClickListener() {

        @Override
        public void onURLClicked(Context context, String url) {
            // Opens the clicked link with a fixed page title and null as the last argument.
            UIUtil.gotoJpWeb(context, url, "ETC车宝", null);
        }
    };
}
