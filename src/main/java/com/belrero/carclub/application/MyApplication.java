package com.belrero.carclub.application;

import android.content.Context;

import com.belrero.carclub.util.SharedPreferencesUtil;
import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * entry for Tinker
 */
public class MyApplication extends TinkerApplication {


    public MyApplication() {
        // The class name string must equal ETCApplicationLike's full name.
        super(15,
                "com.belrero.carclub.application.ETCApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader",
                false,
                false);

    }

    /**
     * The running application, once ETCApplicationLike.onCreate has run.
     */
    public static MyApplication getInstance() {
        return ETCApplicationLike.getInstance();
    }

    public static Context getContext() {
        return ETCApplicationLike.getInstance();
    }

    /**
     * The app's default preferences, where the start reads the login state back.
     */
    public SharedPreferencesUtil getSharedPreferences() {
        return new SharedPreferencesUtil(this, getPackageName() + "_preferences");
    }
}
