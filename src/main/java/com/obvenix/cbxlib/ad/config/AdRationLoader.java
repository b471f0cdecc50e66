package com.obvenix.cbxlib.ad.config;

import android.content.Context;

import com.obvenix.cbxlib.ad.model.AdSlot;

import java.util.HashMap;

/**
 * The ad ration configuration: slots keyed "<adId>_<format>". It comes from the ad platform,
 * which this build has no connection to, so the map is empty and no slot ever fills.
 */
public class AdRationLoader {
    public static HashMap<String, AdSlot> load(Context context) {
        return new HashMap<String, AdSlot>();
    }
}
