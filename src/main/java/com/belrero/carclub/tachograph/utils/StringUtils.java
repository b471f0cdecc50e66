package com.belrero.carclub.tachograph.utils;

import java.util.Locale;

/**
 * The album screens' string helpers: the app's JSON and text helpers plus duration formatting.
 */
public class StringUtils extends com.belrero.carclub.util.StringUtils {

    /**
     * Seconds as "mm:ss", or "h:mm:ss" from one hour on; e.g. 75 gives "01:15", 3725 "1:02:05".
     */
    public static String makeTimeString(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
