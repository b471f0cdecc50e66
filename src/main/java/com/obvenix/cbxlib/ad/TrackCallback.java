package com.obvenix.cbxlib.ad;

import android.util.Log;

/**
 * Hears how a track request went; a track's outcome changes nothing, so it is only logged.
 */
public class TrackCallback {
    private static final String TAG = "cbxlib-track";

    public void onSuccess(int what, int code) {
        Log.d(TAG, "track " + what + " sent: " + code);
    }

    public void onFailure(int what, String msg) {
        Log.d(TAG, "track " + what + " failed: " + msg);
    }
}
