/*
 * Plays a file path or URL through libvlc on this TextureView and forwards player events to a
 * MediaListenerEvent. startPlay creates LibVLC and one MediaPlayer on first use and registers the
 * player in a static map so from() can find its view. It attaches this view as the video output
 * and hands the player a new Media on each call. onEvent turns libvlc events into listener calls
 * and clears isPrepare on stop, end or error. onDestroy detaches and releases both native objects,
 * after which a later startPlay builds fresh ones.
 */
package com.daldeno.lib;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;

import com.daldeno.lib.listener.MediaListenerEvent;
import com.daldeno.lib.listener.util.LogUtils;

import java.util.Map;
import java.util.WeakHashMap;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * Video view over libvlc: plays the path given to setPath (a file path or a URL such as rtsp://)
 * on this TextureView and reports player events to the MediaListenerEvent. LibVLC is created on
 * the first startPlay, not when the view is inflated.
 */
public class VlcVideoView extends TextureView implements MediaPlayer.EventListener {

    /**
     * Shared by every instance and guarded by synchronizing on the map itself; an entry is added
     * when startPlay creates a player and removed in onDestroy.
     */
    private static final Map<MediaPlayer, VlcVideoView> VIEWS = new WeakHashMap<>();

    private LibVLC libVLC;
    private MediaPlayer mediaPlayer;
    private MediaListenerEvent mediaListenerEvent;
    private String path;
    private boolean loop;
    /**
     * Set as soon as startPlay calls play, not on the Playing event; cleared by onStop, onDestroy
     * and the Stopped, EndReached and EncounteredError events.
     */
    private boolean isPrepare;

    public VlcVideoView(Context context) {
        super(context);
    }

    public VlcVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VlcVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Gives null for a player never registered or already removed by onDestroy.
     */
    static VlcVideoView from(MediaPlayer mediaPlayer) {
        synchronized (VIEWS) {
            return VIEWS.get(mediaPlayer);
        }
    }

    public void setMediaListenerEvent(MediaListenerEvent mediaListenerEvent) {
        this.mediaListenerEvent = mediaListenerEvent;
    }

    /**
     * Read only inside startPlay, so a change applies from the next startPlay.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void startPlay() {
        // A null or empty path reports EVENT_ERROR_PATH and creates nothing.
        if (TextUtils.isEmpty(path)) {
            if (mediaListenerEvent != null) {
                mediaListenerEvent.eventError(MediaListenerEvent.EVENT_ERROR_PATH, true);
            }
            return;
        }
        LogUtils.i("startPlay " + path);
        if (libVLC == null) {
            // Built from the application context, which outlives the activity that holds this
            // view.
            libVLC = new LibVLC(getContext().getApplicationContext());
        }
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer(libVLC);
            // The listener is set only when the player is created; later startPlay calls reuse the
            // player and keep it.
            mediaPlayer.setEventListener(this);
            synchronized (VIEWS) {
                VIEWS.put(mediaPlayer, this);
            }
        }
        IVLCVout vout = mediaPlayer.getVLCVout();
        // Repeated startPlay calls reuse one player, so the view is attached only once.
        if (!vout.areViewsAttached()) {
            vout.setVideoView(this);
            vout.attachViews();
        }
        // Before the first layout both sizes are 0; onSizeChanged supplies the window size once
        // the view is measured.
        if (getWidth() > 0 && getHeight() > 0) {
            vout.setWindowSize(getWidth(), getHeight());
        }
        Media media = path.contains("://") ? new Media(libVLC, Uri.parse(path)) : new Media(libVLC, path);
        if (loop) {
            // libvlc's input-repeat option replays the input up to 65535 more times.
            media.addOption(":input-repeat=65535");
        }
        mediaPlayer.setMedia(media);
        // The player holds its own reference to the media after setMedia, so releasing the local
        // one does not stop playback.
        media.release();
        mediaPlayer.play();
        isPrepare = true;
    }

    public boolean isPrepare() {
        return mediaPlayer != null && isPrepare;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void resume() {
        // Needs isPrepare, so after onStop or an end or error event this does nothing and
        // startPlay must be called again.
        if (isPrepare() && !mediaPlayer.isPlaying()) {
            mediaPlayer.play();
        }
    }

    /**
     * Keeps the player and LibVLC for reuse by the next startPlay.
     */
    public void onStop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        isPrepare = false;
    }

    public void onDestroy() {
        isPrepare = false;
        if (mediaPlayer != null) {
            // Removed first so that the stop below sends nothing to the listener during teardown.
            mediaPlayer.setEventListener(null);
            mediaPlayer.stop();
            mediaPlayer.getVLCVout().detachViews();
            synchronized (VIEWS) {
                VIEWS.remove(mediaPlayer);
            }
            // The player is released before the LibVLC it was created from.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (libVLC != null) {
            libVLC.release();
            libVLC = null;
        }
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public IMedia.VideoTrack getVideoTrack() {
        return mediaPlayer == null ? null : mediaPlayer.getCurrentVideoTrack();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the output window matched to the view and skips sizes of 0.
        if (mediaPlayer != null && w > 0 && h > 0) {
            mediaPlayer.getVLCVout().setWindowSize(w, h);
        }
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        // With no listener the whole event is dropped, so isPrepare is then not cleared by
        // Stopped, EndReached or EncounteredError.
        if (mediaListenerEvent == null) {
            return;
        }
        switch (event.type) {
            case MediaPlayer.Event.Buffering:
                mediaListenerEvent.eventBuffing(MediaListenerEvent.EVENT_BUFFING, event.getBuffering());
                break;
            case MediaPlayer.Event.Playing:
                mediaListenerEvent.eventPlay(true);
                break;
            case MediaPlayer.Event.Paused:
                mediaListenerEvent.eventPlay(false);
                break;
            case MediaPlayer.Event.Vout:
                // A vout count above 0 means a video output exists; an audio-only stream reports
                // false.
                mediaListenerEvent.eventPlayInit(event.getVoutCount() > 0);
                break;
            case MediaPlayer.Event.TimeChanged:
                // libvlc's playback time in milliseconds, passed as a decimal string.
                mediaListenerEvent.eventCurrentTime(String.valueOf(event.getTimeChanged()));
                break;
            case MediaPlayer.Event.Stopped:
                isPrepare = false;
                mediaListenerEvent.eventStop(true);
                break;
            case MediaPlayer.Event.EndReached:
                isPrepare = false;
                mediaListenerEvent.eventSystemEnd("EndReached");
                break;
            case MediaPlayer.Event.EncounteredError:
                isPrepare = false;
                mediaListenerEvent.eventError(MediaListenerEvent.EVENT_ERROR, true);
                break;
            default:
                break;
        }
    }
}
