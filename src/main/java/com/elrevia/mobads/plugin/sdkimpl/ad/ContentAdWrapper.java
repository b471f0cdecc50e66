package com.elrevia.mobads.plugin.sdkimpl.ad;

import android.app.Activity;

import com.elrevia.mobads.stub.callback.ContentAdCallback;

/**
 * One content (article feed) ad slot, as the host created it.
 */
public class ContentAdWrapper {
    private final String positionId;
    private final Activity activity;
    private final ContentAdCallback callback;

    public ContentAdWrapper(String positionId, Activity activity, ContentAdCallback callback) {
        this.positionId = positionId;
        this.activity = activity;
        this.callback = callback;
    }
}
