package com.belrero.carclub.util;

/**
 * Conversion events (register, login, purchase) for ad-channel attribution. The app carries no
 * attribution SDK, so no event leaves the device.
 */
public class AdTrackingUtil {

    private AdTrackingUtil() {
    }

    public static void registerSucc(String userName) {
    }

    public static void loginSucc(String userId) {
    }

    public static void buyOrder(String userId, String orderId, String goodsName) {
    }
}
