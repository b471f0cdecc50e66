package com.obvenix.cbxlib.ad.model;

/**
 * An entry of the ad ration configuration.
 */
public class AdSlot {
    private AdInfo adInfo;

    public AdInfo getAdInfo() {
        return adInfo;
    }
}
