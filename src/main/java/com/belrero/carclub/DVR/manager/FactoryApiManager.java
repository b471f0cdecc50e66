/*
 * Static helpers for devices whose factory string is "aldaria" in any case: one rewrites API URLs
 * and one builds a delete URL on the device's IP.
 */
package com.belrero.carclub.DVR.manager;

import com.aldaria.direcllinksdk.commond.CmdType;

import java.util.Locale;

public class FactoryApiManager {
    public final static String WJ_URL_DIR = "wj";

    public static String changeFactoryUrl(String factory, String url) {
        if (isAldaRia(factory)) {
            // replace swaps every "v1" in the URL, not only a path segment.
            url = url.replace("v1", WJ_URL_DIR);
        }
        return url;
    }

    public static boolean isAldaRia(String factory) {
        return factory != null && "ALDARIA".equals(factory.toUpperCase(Locale.CHINA));
    }

    public static String getAldaRiaDeleteUrl(String list) {
        return "http://" + CmdType.ONE_IP + "/cgi-bin/cgi-del?" + list;
    }




}
