/* Stand-in for ijkplayer's IMediaPlayer (not served by any registry): the player interface and its listener types; no player exists, so no listener is ever called. */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    int getVideoWidth();

    int getVideoHeight();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }
}
