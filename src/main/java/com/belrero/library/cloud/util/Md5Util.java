/*
 * Turns text or bytes into their MD5 digest written as 32 lowercase hex characters; GetMD5Code
 * encodes the text as UTF-8 and passes the bytes to bytesToMd5String.
 */
package com.belrero.library.cloud.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 功能说明：MD5（小写十六进制）
 */
public class Md5Util {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static String GetMD5Code(String str) {
        if (str == null) {
            return null;
        }
        try {
            return bytesToMd5String(str.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    public static String bytesToMd5String(byte[] bytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(bytes);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // Each digest byte gives two characters, high nibble first; the & 0x0f drops the
                // sign bits that >> keeps, so byte 0xA5 (-91) gives 'a' then '5'.
                out[i * 2] = HEX_DIGITS[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX_DIGITS[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
