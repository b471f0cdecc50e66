package com.od.util;

import java.util.HashMap;
import java.util.Map;

/**
 * State of the OpenDsp SDK after init: the plan (app) id, the device id, whether init failed or
 * runs on an emulator, and which impressions were already reported as shown.
 */
public class AdConfig {
    public static String appId;
    public static String deviceId;
    public static boolean initFailed;
    public static boolean isSimulator;
    public static Map<String, String> shownFlags = new HashMap<String, String>();
}
