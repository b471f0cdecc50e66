/* Stand-in for Tinker's TinkerApplication (served tinker-android-loader 1.9.14 lacks the five-argument constructor the app calls): same start-up as the served class, plus that constructor. */
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;

import com.tencent.tinker.loader.TinkerLoader;
import com.tencent.tinker.loader.TinkerRuntimeException;
import com.tencent.tinker.loader.TinkerUncaughtHandler;
import com.tencent.tinker.loader.shareutil.ShareConstants;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Replaces the served class of the same name. The loader named by loaderClassName is run first
 * (its tryLoad gives the result intent; a failure is recorded in the intent), then the served
 * com.tencent.tinker.entry.TinkerApplicationInlineFence creates the ApplicationLike named by
 * delegateClassName and receives every lifecycle call.
 */
public abstract class TinkerApplication extends Application {
    private static final String INTENT_PATCH_EXCEPTION = "intent_patch_exception";
    private static final String TINKER_LOADER_METHOD = "tryLoad";
    private static final String INLINE_FENCE_CLASS = "com.tencent.tinker.entry.TinkerApplicationInlineFence";

    private final int tinkerFlags;
    private final boolean tinkerLoadVerifyFlag;
    private final String delegateClassName;
    private final String loaderClassName;
    /**
     * The fifth constructor argument of later Tinker versions. Kept only; it changes nothing
     * here.
     */
    private final boolean useDelegateLastClassLoader;
    private boolean useSafeMode;
    private Intent tinkerResultIntent;
    private ITinkerInlineFenceBridge mBridge = null;

    protected TinkerApplication(int tinkerFlags) {
        this(tinkerFlags, "com.tencent.tinker.entry.DefaultApplicationLike", TinkerLoader.class.getName(), false);
    }

    protected TinkerApplication(int tinkerFlags, String delegateClassName) {
        this(tinkerFlags, delegateClassName, TinkerLoader.class.getName(), false);
    }

    protected TinkerApplication(int tinkerFlags, String delegateClassName,
                                String loaderClassName, boolean tinkerLoadVerifyFlag) {
        this(tinkerFlags, delegateClassName, loaderClassName, tinkerLoadVerifyFlag, false);
    }

    protected TinkerApplication(int tinkerFlags, String delegateClassName,
                                String loaderClassName, boolean tinkerLoadVerifyFlag,
                                boolean useDelegateLastClassLoader) {
        super();
        this.tinkerFlags = tinkerFlags;
        this.delegateClassName = delegateClassName;
        this.loaderClassName = loaderClassName;
        this.tinkerLoadVerifyFlag = tinkerLoadVerifyFlag;
        this.useDelegateLastClassLoader = useDelegateLastClassLoader;
    }

    private void loadTinker() {
        try {
            Class<?> tinkerLoadClass = Class.forName(loaderClassName, false, TinkerApplication.class.getClassLoader());
            Method loadMethod = tinkerLoadClass.getMethod(TINKER_LOADER_METHOD, TinkerApplication.class);
            Constructor<?> constructor = tinkerLoadClass.getConstructor();
            tinkerResultIntent = (Intent) loadMethod.invoke(constructor.newInstance(), this);
        } catch (Throwable e) {
            tinkerResultIntent = new Intent();
            ShareIntentUtil.setIntentReturnCode(tinkerResultIntent, ShareConstants.ERROR_LOAD_PATCH_UNKNOWN_EXCEPTION);
            tinkerResultIntent.putExtra(INTENT_PATCH_EXCEPTION, e);
        }
    }

    private ITinkerInlineFenceBridge createInlineFence(int tinkerFlags, String delegateClassName,
                                                       boolean tinkerLoadVerifyFlag,
                                                       long applicationStartElapsedTime,
                                                       long applicationStartMillisTime,
                                                       Intent resultIntent) {
        try {
            Class<?> inlineFenceClass = Class.forName(INLINE_FENCE_CLASS, true, super.getClassLoader());
            Constructor<?> constructor = inlineFenceClass.getConstructor(int.class, String.class,
                    boolean.class, long.class, long.class, Intent.class);
            constructor.setAccessible(true);
            return (ITinkerInlineFenceBridge) constructor.newInstance(tinkerFlags, delegateClassName,
                    tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime,
                    resultIntent);
        } catch (Throwable e) {
            throw new TinkerRuntimeException("fail to create inline fence instance.", e);
        }
    }

    private void onBaseContextAttached(Context base) {
        try {
            long applicationStartElapsedTime = SystemClock.elapsedRealtime();
            long applicationStartMillisTime = System.currentTimeMillis();
            loadTinker();
            mBridge = createInlineFence(tinkerFlags, delegateClassName, tinkerLoadVerifyFlag,
                    applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
            mBridge.attachBaseContext(this, base);
            if (useSafeMode) {
                ShareTinkerInternals.setSafeModeCount(this, 0);
            }
        } catch (TinkerRuntimeException e) {
            throw e;
        } catch (Throwable thr) {
            throw new TinkerRuntimeException(thr.getMessage(), thr);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Thread.setDefaultUncaughtExceptionHandler(new TinkerUncaughtHandler(this));
        onBaseContextAttached(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mBridge != null) {
            mBridge.onCreate(this);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (mBridge != null) {
            mBridge.onTerminate();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mBridge != null) {
            mBridge.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (mBridge != null) {
            mBridge.onTrimMemory(level);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mBridge != null) {
            mBridge.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        return mBridge != null ? mBridge.getResources(resources) : resources;
    }

    @Override
    public ClassLoader getClassLoader() {
        ClassLoader classLoader = super.getClassLoader();
        return mBridge != null ? mBridge.getClassLoader(classLoader) : classLoader;
    }

    @Override
    public AssetManager getAssets() {
        AssetManager assets = super.getAssets();
        return mBridge != null ? mBridge.getAssets(assets) : assets;
    }

    @Override
    public Object getSystemService(String name) {
        Object service = super.getSystemService(name);
        return mBridge != null ? mBridge.getSystemService(name, service) : service;
    }

    @Override
    public Context getBaseContext() {
        Context base = super.getBaseContext();
        return mBridge != null ? mBridge.getBaseContext(base) : base;
    }

    public void setUseSafeMode(boolean useSafeMode) {
        this.useSafeMode = useSafeMode;
    }

    public boolean isTinkerLoadVerifyFlag() {
        return tinkerLoadVerifyFlag;
    }

    public int getTinkerFlags() {
        return tinkerFlags;
    }
}
