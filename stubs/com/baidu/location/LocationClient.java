/* Stand-in for the Baidu Location SDK (not served by any registry): the client starts and stops, but no location ever arrives. */
package com.baidu.location;

import android.content.Context;

/**
 * Keeps only its started state; no listener is ever called.
 */
public class LocationClient {
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
    }

    public void start() {
        mStarted = true;
    }

    public void stop() {
        mStarted = false;
    }

    public boolean isStarted() {
        return mStarted;
    }
}
