/*
 * Static wrappers that each call one IRewardVideoAdListener method, skip a null listener and catch
 * any Throwable from the call, reporting it to CrashReporter so the caller goes on. The wrappers
 * hold no state and are independent, so any order of events is passed through as called.
 */
package com.elrevia.mobads.plugin.callback;

import com.elrevia.mobads.plugin.crash.CrashReporter;
import com.elrevia.mobads.stub.callback.IRewardVideoAdListener;

/**
 * Passes reward video events to the host's listener, when there is one. A throw in the host's
 * code is reported, not passed back into the plugin.
 */
public class AdCallbackReporter {

    public static void notifyShow(IRewardVideoAdListener listener) {
        // Catching Throwable also stops Errors thrown by the listener; the event is then lost and
        // only logged.
        try {
            if (listener != null) {
                listener.onAdShow();
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void notifyClick(IRewardVideoAdListener listener) {
        try {
            if (listener != null) {
                listener.onAdClick();
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void notifyClose(IRewardVideoAdListener listener) {
        try {
            if (listener != null) {
                listener.onAdClose();
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void notifyComplete(IRewardVideoAdListener listener) {
        try {
            if (listener != null) {
                listener.onVideoComplete();
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void notifySkip(IRewardVideoAdListener listener) {
        try {
            if (listener != null) {
                listener.onSkippedVideo();
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    public static void notifyReward(IRewardVideoAdListener listener) {
        try {
            if (listener != null) {
                listener.onReward();
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }

    /**
     * msg and code reach the listener unchanged, nulls included.
     */
    public static void notifyError(IRewardVideoAdListener listener, String msg, String code) {
        try {
            if (listener != null) {
                // Passed in the listener's own order: message first, then code.
                listener.onError(msg, code);
            }
        } catch (Throwable e) {
            CrashReporter.report(e);
        }
    }
}
