/*
 * Requests or releases transient audio focus on the music stream. The two-argument form uses the
 * older calls with no listener and reports whether the system granted the change. The
 * three-argument form uses an AudioFocusRequest on Android 8.0 and later, ignores the result, and
 * falls back to the two-argument form on older systems.
 */
package com.dou361.ijkplayer.utils;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class MediaUtils {
    /**
     * Throws so the class is used only through its static methods.
     */
    private MediaUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static boolean muteAudioFocus(Context context,boolean bFocus){
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if(bFocus){
            int result = am.requestAudioFocus(null,AudioManager.STREAM_MUSIC,AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            return (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }else {
            int result = am.abandonAudioFocus(null);
            return  (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
    }

    public static void  muteAudioFocus(Context context,boolean bFocus,AudioFocusRequest mRequestAudioFocus){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null request does nothing here; there is no fallback to the older calls on these
            // versions.
            if(mRequestAudioFocus == null) return;
            //静音
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (bFocus) {
                audioManager.requestAudioFocus(mRequestAudioFocus);
            } else {
                audioManager.abandonAudioFocusRequest(mRequestAudioFocus);
            }
        } else {
            muteAudioFocus(context, bFocus);
        }
    }
}
