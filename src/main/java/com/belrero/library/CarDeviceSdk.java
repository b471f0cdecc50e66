/*
 * Initializes xUtils with the application and debug flag, then runs the database configuration
 * step.
 */
package com.belrero.library;

import android.app.Application;

import com.belrero.library.db.DatabaseHelper;

import org.xutils.x;

public class CarDeviceSdk {

    public static void init(Application application, boolean debug) {
        x.Ext.init(application);
        x.Ext.setDebug(debug);
        DatabaseHelper.initConfig();
    }
}
