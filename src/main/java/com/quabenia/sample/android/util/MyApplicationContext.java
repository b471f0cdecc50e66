/*
 * Holds an Application and a Context in public static fields for global access.
 */
package com.quabenia.sample.android.util;

import android.app.Application;
import android.content.Context;

public class MyApplicationContext {

    public static Application application;
    public static Context context;
}
