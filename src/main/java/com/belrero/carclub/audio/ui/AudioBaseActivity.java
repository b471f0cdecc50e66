/*
 * Base for pages that control audio playback. Each instance builds a MediaBrowserCompat aimed at
 * MusicService in onCreate, connects it in onStart and disconnects it in onStop. Once connected,
 * it wraps the session token in a MediaControllerCompat, attaches it to the activity, then calls
 * the onMediaControllerConnected hook. A failed connection is only logged, so in that case the
 * hook never runs.
 */
package com.belrero.carclub.audio.ui;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;

import com.belrero.carclub.audio.MusicService;
import com.belrero.carclub.audio.utils.LogHelper;
import com.belrero.carclub.base.activity.BaseActivity;

/**
 * 连接MusicService的页面基类：onStart连接、onStop断开，连上后给页面设置MediaControllerCompat
 */
public abstract class AudioBaseActivity extends BaseActivity {

    private static final String TAG = LogHelper.makeLogTag(AudioBaseActivity.class);

    /**
     * Protected so subclasses can use the browser, for example to subscribe to children, but only
     * once it is connected.
     */
    protected MediaBrowserCompat mMediaBrowser;

    private final MediaBrowserCompat.ConnectionCallback mConnectionCallback =
            new MediaBrowserCompat.ConnectionCallback() {
                @Override
                public void onConnected() {
                    // The session token is only valid once the browser is connected, which is why
                    // it is read in this callback.
                    connectToSession(mMediaBrowser.getSessionToken());
                }

                @Override
                public void onConnectionFailed() {
                    LogHelper.e(TAG, "MediaBrowser connection failed");
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The browser is created once per activity instance, so the onStart and onStop pair can
        // reconnect it each time the page becomes visible again.
        mMediaBrowser = new MediaBrowserCompat(this,
                new ComponentName(this, MusicService.class), mConnectionCallback, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Calling connect on a browser that is not disconnected throws, so a browser that is
        // already connected is left as it is.
        if (!mMediaBrowser.isConnected()) {
            mMediaBrowser.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mMediaBrowser.disconnect();
    }

    private void connectToSession(MediaSessionCompat.Token token) {
        MediaControllerCompat mediaController = new MediaControllerCompat(this, token);
        // Attaching the controller to the activity lets subclasses read it back with
        // MediaControllerCompat.getMediaController in the hook below.
        MediaControllerCompat.setMediaController(this, mediaController);
        onMediaControllerConnected();
    }

    /**
     * 连上MusicService并设置好MediaControllerCompat后调用
     */
    protected void onMediaControllerConnected() {
    }
}
