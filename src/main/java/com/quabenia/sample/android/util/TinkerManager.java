/*
 * Installs Tinker and guards against crashes that come soon after a patch loads, using the
 * ApplicationLike kept in a static field. setTinkerApplicationLike must run before
 * setUpgradeRetryEnable, which uses that field without a null check. It must also run before a
 * crash for the crash guard to act. installTinker runs once per process, and later calls are
 * logged and ignored.
 */
package com.quabenia.sample.android.util;

import android.os.SystemClock;

import com.quabenia.sample.android.service.SampleResultService;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * Tinker安装与配置
 */
public class TinkerManager {
    private static final String TAG = "Tinker.TinkerManager";
    //补丁加载后这段时间内崩溃，视为补丁导致的快速崩溃
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;

    private static ApplicationLike applicationLike;
    /**
     * Never reset, so after a successful install every further install is refused for the life of
     * the process.
     */
    private static boolean isInstalled = false;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    /**
     * 快速崩溃保护：补丁加载成功后短时间内崩溃，清除补丁，下次启动回到基础包
     */
    public static void initFastCrashProtect() {
        // The earlier handler is kept so that, after the patch check, the crash still reaches it
        // and gets its usual handling.
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                if (applicationLike != null && TinkerApplicationHelper.isTinkerLoadSuccess(applicationLike)) {
                    // Milliseconds since the app started; e.g. a start at 5,000 and a crash at
                    // 12,000 give 7,000, which is under the 10,000 limit, so the patch is cleaned.
                    long elapsed = SystemClock.elapsedRealtime() - applicationLike.getApplicationStartElapsedTime();
                    if (elapsed < QUICK_CRASH_ELAPSE) {
                        TinkerLog.e(TAG, "quick crash after patch loaded, clean patch");
                        TinkerApplicationHelper.cleanPatch(applicationLike);
                    }
                }
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    /**
     * 安装tinker，只安装一次
     */
    public static void installTinker(ApplicationLike appLike) {
        if (isInstalled) {
            TinkerLog.w(TAG, "install tinker, but has installed, ignore");
            return;
        }
        TinkerInstaller.install(appLike,
                new DefaultLoadReporter(appLike.getApplication()),
                new DefaultPatchReporter(appLike.getApplication()),
                new DefaultPatchListener(appLike.getApplication()),
                SampleResultService.class,
                new UpgradePatch());
        // Set only after install returns, so if install throws, the next call may try again.
        isInstalled = true;
    }
}
