/* Stand-in for jjdxm-ijkplayer's PlayerView (com.dou361.ijkplayer, not served by any registry): plays nothing; it never prepares, never plays and never calls its listeners. */
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;

import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Player controller bound to an activity and a root view. The setters return this for chaining
 * and change nothing visible. Nothing ever plays: isPlaying, isPaused and isCompleted stay false,
 * duration and position stay 0.
 */
public class PlayerView {

    public PlayerView(Activity activity, View rootView) {
    }

    public interface VideoPlayTimeListener {
        void playTimeBack(long playTime);
    }

    public PlayerView setTitle(String title) {
        return this;
    }

    public PlayerView setPlaySource(String url) {
        return this;
    }

    public PlayerView setProcessDurationOrientation(int orientation) {
        return this;
    }

    public PlayerView toggleProcessDurationOrientation() {
        return this;
    }

    public PlayerView setScaleType(int scaleType) {
        return this;
    }

    public PlayerView forbidTouch(boolean forbidTouch) {
        return this;
    }

    public PlayerView hideSteam(boolean hide) {
        return this;
    }

    public PlayerView hideCenterPlayer(boolean hide) {
        return this;
    }

    public PlayerView hideHideTopBar(boolean hide) {
        return this;
    }

    public PlayerView hideBottonBar(boolean hide) {
        return this;
    }

    public PlayerView setStatusVisiable(boolean visible) {
        return this;
    }

    /**
     * The listener is never called here; the library's showThumbnail hands the thumbnail ImageView
     * to the listener at once, so code that loads a cover image in that callback does nothing in
     * this stub.
     */
    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        return this;
    }

    public PlayerView setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        return this;
    }

    public PlayerView setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        return this;
    }

    public PlayerView setTimeBackListener(VideoPlayTimeListener listener) {
        return this;
    }

    public PlayerView setPlayerVolume(float volume) {
        return this;
    }

    public PlayerView setCurrentPosition(int position) {
        return this;
    }

    public PlayerView startPlay() {
        return this;
    }

    public PlayerView pausePlay() {
        return this;
    }

    public PlayerView resumePlay() {
        return this;
    }

    public PlayerView stopPlay() {
        return this;
    }

    public PlayerView seekTo(int position) {
        return this;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public boolean isCompleted() {
        return false;
    }

    public int getDuration() {
        return 0;
    }

    public int getCurrentPosition() {
        return 0;
    }

    public PlayerView onPause() {
        return this;
    }

    public PlayerView onResume() {
        return this;
    }

    public PlayerView onDestroy() {
        return this;
    }

    public PlayerView onConfigurationChanged(Configuration newConfig) {
        return this;
    }

    /**
     * Always false, so the caller's own back handling always runs; the library returns true and
     * switches back to portrait when the player is in landscape full screen.
     */
    public boolean onBackPressed() {
        return false;
    }
}
