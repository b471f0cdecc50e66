package com.belrero.carclub.util;

/**
 * Keeps when the user's track was last uploaded.
 */
public class NewLocationUtils {

    private static NewLocationUtils instance;

    private long userTrackUpTime;

    public static NewLocationUtils getInstance() {
        if (instance == null) {
            instance = new NewLocationUtils();
        }
        return instance;
    }

    /**
     * Called after an upload: the upload time becomes now.
     */
    public void resetUserTrackUpTime() {
        userTrackUpTime = System.currentTimeMillis();
    }
}
