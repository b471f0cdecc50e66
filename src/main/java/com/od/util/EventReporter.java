package com.od.util;

/**
 * Notes an ad event (shown, clicked) of an impression in the SDK's log.
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void report(ODData.Data data, String event) {
        Logger.getInstance().log("odevent", event + " " + data.getImpId());
    }
}
