package com.belrero.util;

/**
 * String checks of the first version's screens.
 */
public class StringUtils {

    /**
     * True for a mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
