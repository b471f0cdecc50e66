/*
 * Hooks Tinker hot-patch support into app startup. When the base context is attached, it builds a
 * load reporter, a patch reporter, a patch listener and an upgrade-patch processor, then installs
 * MultiDex. It then hands all of these to TinkerInstaller, with MbResultService as the service
 * that receives patch results.
 */
package com.belrero.carclub.application;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.multidex.MultiDex;

import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.listener.PatchListener;
import com.tencent.tinker.lib.patch.AbstractPatch;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.reporter.PatchReporter;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.loader.app.DefaultApplicationLike;
import com.belrero.carclub.tinkerhotupdate.reporter.SampleLoadReporter;
import com.belrero.carclub.tinkerhotupdate.tinkerService.MbResultService;

/**
 * 热修复简单业务的配置类
 */
public class MbApplicationLike extends DefaultApplicationLike {

    private static final String TAG = "MbApplicationLike";


    /**
     * Only forwards Tinker's launch flags, start times and result intent to
     * DefaultApplicationLike, which keeps them.
     */
    public MbApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onBaseContextAttached(Context base) {
        // The superclass handles the attached context before any patch objects are built from
        // getApplication().
        super.onBaseContextAttached(base);
        SampleLoadReporter loadReporter = new SampleLoadReporter(getApplication());
        PatchReporter patchReporter = new DefaultPatchReporter(getApplication());
        PatchListener patchListener = new DefaultPatchListener(getApplication());
        AbstractPatch upgradePatchProcessor = new UpgradePatch();
        // Secondary dex files are made loadable here, before TinkerInstaller.install runs on the
        // next statement.
        MultiDex.install(base);
        // This is the single setup call, so each reporter, listener and processor above takes
        // effect only through it.
        TinkerInstaller.install(this,loadReporter, patchReporter, patchListener,
                MbResultService.class, upgradePatchProcessor);
    }

}
