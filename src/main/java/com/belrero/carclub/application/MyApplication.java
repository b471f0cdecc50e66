package com.belrero.carclub.application;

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
}
