/*
 * Forwards each text to MyToast as a short toast, through one lazily created shared instance.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of the card-writing screens, shown through MyToast.
 */
public class MyUnitollToast {

    private static MyUnitollToast instance;
    private final Context context;

    private MyUnitollToast(Context context) {
        this.context = context.getApplicationContext();
    }

    public static MyUnitollToast getInstance(Context context) {
        // Only the first call creates the instance, so any context passed in by a later call is
        // ignored.
        if (instance == null) {
            instance = new MyUnitollToast(context);
        }
        return instance;
    }

    public void show(String text) {
        MyToast.getInstance(context).show(text, Toast.LENGTH_SHORT);
    }
}
