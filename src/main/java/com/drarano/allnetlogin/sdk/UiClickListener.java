package com.drarano.allnetlogin.sdk;

/**
 * What the user does on the carrier's login page.
 */
public interface UiClickListener {
    void onLoginPageShowCallback();

    void onLoginStart();

    void onLoginComplete();

    void onCheckBoxClickCallback(boolean isChecked);

    void onLoginCancleCallback();
}
