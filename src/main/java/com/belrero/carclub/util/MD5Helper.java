package com.belrero.carclub.util;

/**
 * MD5 of the first version's passwords: StringUtils.getMD5 (lower-case hex).
 */
public class MD5Helper {

    public static String GetMD5(String text) {
        return StringUtils.getMD5(text);
    }
}
