package com.obvenix.cbxlib.ad;

/**
 * Events of a native ad once bound to its views.
 */
public interface NativeUnifiedADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(String error);

    void onADStatusChanged(boolean isAppAd, int appStatus, int progress);
}
