/* Stand-in for Tinker 1.7's com.tencent.tinker.loader.app.DefaultApplicationLike (served Tinker 1.9.14 has it only as com.tencent.tinker.entry.DefaultApplicationLike): the old name for the same class. */
package com.tencent.tinker.loader.app;

import android.app.Application;
import android.content.Intent;

public class DefaultApplicationLike extends com.tencent.tinker.entry.DefaultApplicationLike {

    public DefaultApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                  long applicationStartElapsedTime, long applicationStartMillisTime,
                                  Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
    }
}
