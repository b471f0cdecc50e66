/* Stand-in for the Ximalaya open SDK (not served by any registry): requests never answer, the player plays nothing. */
package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.live.radio.Radio;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.List;

/**
 * One shared manager. Nothing ever loads or plays: there is no current sound, no next or previous
 * sound, position and duration are 0, player status is 0, and no status listener is called.
 */
public class XmPlayerManager {
    private static XmPlayerManager sInstance;

    private XmPlayerManager() {
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new XmPlayerManager();
        }
        return sInstance;
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) {
    }

    public PlayableModel getCurrSound() {
        return null;
    }

    public boolean isPlaying() {
        return false;
    }

    public int getPlayerStatus() {
        return 0;
    }

    public int getDuration() {
        return 0;
    }

    public int getPlayCurrPositon() {
        return 0;
    }

    public boolean hasNextSound() {
        return false;
    }

    public boolean hasPreSound() {
        return false;
    }

    public void play() {
    }

    public void pause() {
    }

    public void playNext() {
    }

    public void playPre() {
    }

    public void playList(List<Track> list, int startIndex) {
    }

    public void playList(TrackList list, int startIndex) {
    }

    public void playLiveRadioForSDK(Radio radio, int startIndex, int endIndex) {
    }

    public void seekToByPercent(float percent) {
    }
}
