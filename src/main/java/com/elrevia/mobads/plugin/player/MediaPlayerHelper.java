/*
 * Static wrappers around android.media.MediaPlayer calls that report any Throwable to
 * CrashReporter instead of throwing. After a failure the void calls do nothing and the getters
 * return 0. getDisplaySize fits a video size to the screen size given by ScreenUtils.
 */
package com.elrevia.mobads.plugin.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Pair;
import android.view.Surface;

import com.elrevia.mobads.plugin.crash.CrashReporter;
import com.elrevia.mobads.plugin.pi.util.ScreenUtils;

/**
 * MediaPlayer calls for the reward video screen. A player in the wrong state throws; here the
 * error is reported and the call gives 0 or does nothing, so the screen carries on.
 */
public class MediaPlayerHelper {

    public static void setDataSource(MediaPlayer mp, Context context, String url) {
        try {
            // If this fails the player stays without a source, so a following prepareAsync is
            // likely to throw and be reported in turn.
            mp.setDataSource(context, Uri.parse(url));
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void prepareAsync(MediaPlayer mp) {
        try {
            // Returns at once; the player signals readiness through its own listener, not through
            // this call.
            mp.prepareAsync();
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void start(MediaPlayer mp) {
        try {
            mp.start();
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void pause(MediaPlayer mp) {
        try {
            mp.pause();
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void stop(MediaPlayer mp) {
        try {
            mp.stop();
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void setVolume(MediaPlayer mp, float left, float right) {
        try {
            mp.setVolume(left, right);
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void setSurface(MediaPlayer mp, Surface surface) {
        try {
            mp.setSurface(surface);
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    /**
     * A 0 from this or the other getters may be a failure or a real 0; callers cannot tell which.
     */
    public static int getDuration(MediaPlayer mp) {
        try {
            return mp.getDuration();
        } catch (Throwable e) {
            CrashReporter.report(e);
            return 0;
        }
    }

    public static int getCurrentPosition(MediaPlayer mp) {
        try {
            return mp.getCurrentPosition();
        } catch (Throwable e) {
            CrashReporter.report(e);
            return 0;
        }
    }

    public static int getVideoWidth(MediaPlayer mp) {
        try {
            return mp.getVideoWidth();
        } catch (Throwable e) {
            CrashReporter.report(e);
            return 0;
        }
    }

    public static int getVideoHeight(MediaPlayer mp) {
        try {
            return mp.getVideoHeight();
        } catch (Throwable e) {
            CrashReporter.report(e);
            return 0;
        }
    }

    /**
     * getDisplaySize divides by videoWidth or videoHeight, so sizes should pass this check first;
     * a 0 there throws ArithmeticException.
     */
    public static boolean isValidSize(int width, int height) {
        return width > 0 && height > 0;
    }

    /**
     * The largest size with the video's aspect ratio that fits the screen, e.g. a 1280x720 video
     * on a 1080x2340 portrait screen gives 1080x607.
     */
    public static Pair<Integer, Integer> getDisplaySize(int videoWidth, int videoHeight) {
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        // Compares aspect ratios by cross-multiplying in long, which avoids int overflow and
        // floating point; a video wider than the screen is bound by the screen width.
        if ((long) videoWidth * screenHeight > (long) screenWidth * videoHeight) {
            // Integer division drops the fraction: 1080 * 720 / 1280 = 607.5 becomes 607.
            return new Pair<>(screenWidth, (int) ((long) screenWidth * videoHeight / videoWidth));
        }
        // Equal ratios also land here: a 720x1280 video on a 1080x1920 screen gives 1920 * 720 /
        // 1280 = 1080, so 1080x1920.
        return new Pair<>((int) ((long) screenHeight * videoWidth / videoHeight), screenHeight);
    }
}
