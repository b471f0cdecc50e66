package com.drarano.allnetlogin.sdk;

import android.view.View;

/**
 * Lets the app wire up its own content view once the login page has inflated it.
 */
public abstract class AbstractViewDelegate {
    public abstract void onViewCreated(View view);
}
