package com.belrero.carclub.yuetongbao.util;

import java.security.SecureRandom;

public class RandomUtil {
    private static final String CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    /**
     * Random letters and digits of the given length, used as the secure keyboard's cipher key.
     */
    public static String getStringRandom(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
