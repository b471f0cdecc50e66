/*
 * Looks up the user's default notification sound and plays it once, without waiting for playback
 * to finish.
 */
package com.belrero.carclub.util;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;

/**
 * Plays the phone's notification sound (a new message arrived).
 */
public class SoundUtil {

    public static void playNotification(Context context) {
        Ringtone ringtone = RingtoneManager.getRingtone(context,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // getRingtone may return null, and the call then plays nothing.
        if (ringtone != null) {
            ringtone.play();
        }
    }
}
