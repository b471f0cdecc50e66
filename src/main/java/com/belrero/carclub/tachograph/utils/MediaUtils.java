/*
 * Requests or releases audio focus so other apps' playback pauses or resumes. On Android 8.0 and
 * later it uses an AudioFocusRequest; on older versions it uses the listener-less stream calls.
 * The class has only static methods, and its constructor throws to stop instantiation.
 */
package com.belrero.carclub.tachograph.utils;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class MediaUtils {
    private MediaUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 关闭音乐
     *
     * @param bMute ：true，后台音乐停止；false：后台后台响起；
     */
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        // Returns true when the request or release is granted. A transient gain tells other apps
        // the loss of focus is temporary.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            // request transient audio focus
            int result = am.requestAudioFocus(null,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            // release audio focus
            int result = am.abandonAudioFocus(null);
            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
    }

    /**
     * @param context
     * @param bMute
     * @param focusRequest Android 8.0 及以上使用的音频焦点请求
     */
    public static void muteAudioFocus(Context context, boolean bMute, AudioFocusRequest focusRequest) {
        // From Android 8.0 on, a null focusRequest does nothing. Below that version, focusRequest
        // is ignored and the two-argument overload runs, with its result discarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest == null) return;
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The results of these calls are not returned to the caller.
            if (bMute) {
                // request audio focus
                am.requestAudioFocus(focusRequest);
            } else {
                // release audio focus
                am.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            muteAudioFocus(context, bMute);
        }
    }
}
