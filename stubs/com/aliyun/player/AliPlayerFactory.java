/* Stand-in for the Aliyun player SDK (not served by any registry): plays nothing; it never prepares and never calls its listeners. */
package com.aliyun.player;

import android.content.Context;
import android.view.Surface;

import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.StsInfo;

/**
 * Hands out a list player that ignores its surface, sources and listeners, unlike the Aliyun SDK,
 * whose list player loads the added vids and urls, plays them and reports progress through its
 * listeners.
 */
public class AliPlayerFactory {

    public static AliListPlayer createAliListPlayer(Context context) {
        return new SilentListPlayer();
    }

    /**
     * Keeps its config and the uid it was last moved to; loads, renders and plays nothing, so
     * there is no media info, the duration is 0 and no listener is called.
     */
    private static class SilentListPlayer implements AliListPlayer {
        private PlayerConfig mConfig = new PlayerConfig();
        private String mCurrentUid;

        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void redraw() {
        }

        @Override
        public PlayerConfig getConfig() {
            return mConfig;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            mConfig = config;
        }

        @Override
        public void setLoop(boolean loop) {
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
        }

        @Override
        public void setScaleMode(ScaleMode scaleMode) {
        }

        @Override
        public MediaInfo getMediaInfo() {
            return null;
        }

        @Override
        public long getDuration() {
            return 0;
        }

        @Override
        public void start() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void stop() {
        }

        @Override
        public void seekTo(long position) {
        }

        @Override
        public void release() {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
        }

        @Override
        public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
        }

        @Override
        public void setDefinition(String definition) {
        }

        @Override
        public void addVid(String vid, String uid) {
        }

        @Override
        public void addUrl(String url, String uid) {
        }

        @Override
        public void moveTo(String uid) {
            mCurrentUid = uid;
        }

        @Override
        public void moveTo(String uid, StsInfo stsInfo) {
            mCurrentUid = uid;
        }

        @Override
        public void clear() {
            mCurrentUid = null;
        }

        @Override
        public void setPreloadCount(int count) {
        }

        @Override
        public String getCurrentUid() {
            return mCurrentUid;
        }
    }
}
