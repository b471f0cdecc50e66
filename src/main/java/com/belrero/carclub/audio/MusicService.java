/*
 * Plays the chapters held in the static QueueManager list through a single MediaPlayer. Transport
 * commands arrive as MediaSessionCompat callbacks, and every change of position or state is
 * published to the session through setState and updatePlaybackState. playCurrent builds a new
 * player for the track at mCurrentIndex and prepares it asynchronously; onPrepared starts it and
 * onCompletion moves on to the next track. Browsing hands out an empty root, and any other id is
 * answered by MusicProvider.
 */
package com.belrero.carclub.audio;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.media.MediaBrowserServiceCompat;

import com.belrero.carclub.audio.model.MusicProvider;
import com.belrero.carclub.audio.model.MusicProviderSource;
import com.belrero.carclub.audio.playback.QueueManager;
import com.belrero.carclub.audio.utils.LogHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 听书播放服务：通过MediaSessionCompat接收播放控制，用MediaPlayer按QueueManager中的队列播放
 */
public class MusicService extends MediaBrowserServiceCompat {

    private static final String TAG = LogHelper.makeLogTag(MusicService.class);
    private static final String MEDIA_ID_ROOT = "__ROOT__";

    private MediaSessionCompat mSession;
    private MusicProvider mMusicProvider;
    private MediaPlayer mMediaPlayer;
    /**
     * True only between onPrepared and releasePlayer. It guards every call that needs a prepared
     * player, and is false whenever mMediaPlayer is null.
     */
    private boolean mPrepared;
    /**
     * Index into QueueManager's list, with -1 meaning no track chosen yet. Nothing resets it when
     * the shared list changes.
     */
    private int mCurrentIndex = -1;
    private int mState = PlaybackStateCompat.STATE_NONE;

    @Override
    public void onCreate() {
        super.onCreate();
        mMusicProvider = new MusicProvider();
        mSession = new MediaSessionCompat(this, "MusicService");
        mSession.setCallback(new MediaSessionCallback());
        setSessionToken(mSession.getSessionToken());
        // Publishes STATE_NONE at once, so connecting clients see a state before anything plays.
        updatePlaybackState();
    }

    @Override
    public BrowserRoot onGetRoot(@NonNull String clientPackageName, int clientUid, Bundle rootHints) {
        // Every client is given the same root, with no check of its package or uid.
        return new BrowserRoot(MEDIA_ID_ROOT, null);
    }

    @Override
    public void onLoadChildren(@NonNull String parentId, @NonNull Result<List<MediaBrowserCompat.MediaItem>> result) {
        if (MEDIA_ID_ROOT.equals(parentId)) {
            result.sendResult(new ArrayList<MediaBrowserCompat.MediaItem>());
        } else {
            // Any id other than the root is passed to MusicProvider, which builds the child items
            // using the app resources.
            result.sendResult(mMusicProvider.getChildren(parentId, getResources()));
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the session, so no callback can reach a player that has
        // already been released.
        releasePlayer();
        mSession.release();
        super.onDestroy();
    }

    private List<MediaMetadataCompat> getQueue() {
        return QueueManager.mMediaMetaDataCompatList;
    }

    private void playCurrent() {
        List<MediaMetadataCompat> queue = getQueue();
        // An index out of range does nothing. For example, an empty queue with index 0 leaves the
        // state as it was.
        if (mCurrentIndex < 0 || mCurrentIndex >= queue.size()) {
            return;
        }
        MediaMetadataCompat metadata = queue.get(mCurrentIndex);
        // The metadata is set before the source is checked, so the session shows the chosen track
        // even when it ends in STATE_ERROR.
        mSession.setMetadata(metadata);
        // Each track gets a new MediaPlayer, so the old one is freed first and mPrepared goes back
        // to false.
        releasePlayer();
        String source = metadata.getString(MusicProviderSource.CUSTOM_METADATA_TRACK_SOURCE);
        if (TextUtils.isEmpty(source)) {
            setState(PlaybackStateCompat.STATE_ERROR);
            return;
        }
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build());
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mp.start();
                setState(PlaybackStateCompat.STATE_PLAYING);
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Plays the queue straight through. With three tracks, finishing index 1 plays
                // index 2, and finishing index 2 sets STOPPED.
                if (mCurrentIndex + 1 < getQueue().size()) {
                    mCurrentIndex++;
                    playCurrent();
                } else {
                    setState(PlaybackStateCompat.STATE_STOPPED);
                }
            }
        });
        mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogHelper.e(TAG, "MediaPlayer error ", what, " ", extra);
                releasePlayer();
                setState(PlaybackStateCompat.STATE_ERROR);
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener and skip ahead.
                return true;
            }
        });
        try {
            mMediaPlayer.setDataSource(source);
            // prepareAsync returns at once. The state stays BUFFERING until onPrepared starts the
            // player.
            mMediaPlayer.prepareAsync();
            mSession.setActive(true);
            // Starting the service keeps it running after clients unbind. onStop ends it with
            // stopSelf.
            startService(new Intent(getApplicationContext(), MusicService.class));
            setState(PlaybackStateCompat.STATE_BUFFERING);
        } catch (IOException e) {
            LogHelper.e(TAG, e, "setDataSource failed: ", source);
            releasePlayer();
            setState(PlaybackStateCompat.STATE_ERROR);
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    private void setState(int state) {
        mState = state;
        updatePlaybackState();
    }

    private void updatePlaybackState() {
        // The position is read only from a prepared player. Otherwise mMediaPlayer may be null or
        // not yet ready, so 0 is reported.
        long position = mPrepared ? mMediaPlayer.getCurrentPosition() : 0;
        long actions = PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE
                | PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_STOP
                | PlaybackStateCompat.ACTION_SEEK_TO | PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID;
        // Skip actions depend on the index. With three tracks, index 0 offers next only, index 1
        // offers both, and index 2 offers previous only.
        if (mCurrentIndex > 0) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        }
        if (mCurrentIndex >= 0 && mCurrentIndex < getQueue().size() - 1) {
            actions |= PlaybackStateCompat.ACTION_SKIP_TO_NEXT;
        }
        // A speed of 1 only while playing lets clients move the position forward from the
        // timestamp. In every other state the position stays fixed.
        float speed = mState == PlaybackStateCompat.STATE_PLAYING ? 1.0f : 0f;
        mSession.setPlaybackState(new PlaybackStateCompat.Builder()
                .setActions(actions)
                .setState(mState, position, speed, SystemClock.elapsedRealtime())
                .build());
    }

    private class MediaSessionCallback extends MediaSessionCompat.Callback {

        @Override
        public void onPlay() {
            // A paused and still prepared player resumes where it stopped. Any other state starts
            // the current track again through playCurrent.
            if (mPrepared && mState == PlaybackStateCompat.STATE_PAUSED) {
                mMediaPlayer.start();
                setState(PlaybackStateCompat.STATE_PLAYING);
                return;
            }
            // A first play with nothing chosen starts at track 0. An empty queue keeps -1, and
            // playCurrent then does nothing.
            if (mCurrentIndex < 0 && !getQueue().isEmpty()) {
                mCurrentIndex = 0;
            }
            playCurrent();
        }

        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            List<MediaMetadataCompat> queue = getQueue();
            for (int i = 0; i < queue.size(); i++) {
                // Looks for the first queue entry with an equal media id. An id that is not in the
                // queue is ignored.
                if (TextUtils.equals(mediaId, queue.get(i).getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID))) {
                    mCurrentIndex = i;
                    playCurrent();
                    return;
                }
            }
        }

        @Override
        public void onPause() {
            if (mPrepared && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                setState(PlaybackStateCompat.STATE_PAUSED);
            }
        }

        @Override
        public void onSeekTo(long pos) {
            if (mPrepared) {
                // pos is in milliseconds. The published state is refreshed at once so clients see
                // the new position.
                mMediaPlayer.seekTo((int) pos);
                updatePlaybackState();
            }
        }

        @Override
        public void onSkipToNext() {
            if (mCurrentIndex + 1 < getQueue().size()) {
                mCurrentIndex++;
                playCurrent();
            }
        }

        @Override
        public void onSkipToPrevious() {
            if (mCurrentIndex > 0) {
                mCurrentIndex--;
                playCurrent();
            }
        }

        @Override
        public void onStop() {
            // Stops and frees the player, marks the session inactive, and ends the service started
            // by playCurrent.
            releasePlayer();
            mSession.setActive(false);
            setState(PlaybackStateCompat.STATE_STOPPED);
            stopSelf();
        }
    }
}
