/*
 * Holds one process-wide string id in a singleton created through a holder class, and lets callers
 * read or replace it with a getter and a setter.
 */
package com.belrero.carclub.common.manager;

public class GInsightManager {

    private String mGiuid;

    private GInsightManager() {
    }

    public static GInsightManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public String getGiuid() {
        return mGiuid;
    }

    public void setGiuid(String giuid) {
        mGiuid = giuid;
    }

    private static class InstanceHolder {
        private static final GInsightManager INSTANCE = new GInsightManager();
    }

}
