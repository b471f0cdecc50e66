/*
 * Static helper that hashes bytes with the JDK's MD5 and spells the digest in upper-case hex. It
 * returns null if the platform has no MD5.
 */
package com.belrero.carclub.wxutil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private MD5() {
    }

    /**
     * MD5 of buffer as 32 upper-case hex digits.
     */
    public static String getMessageDigestUP(byte[] buffer) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            char[] chars = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                // Writes the high nibble, then the low one: a byte 0xAB gives 'A' then 'B'. The
                // mask discards the sign bits that >>> leaves in after int promotion.
                chars[2 * i] = HEX_DIGITS[(digest[i] >>> 4) & 0x0f];
                chars[2 * i + 1] = HEX_DIGITS[digest[i] & 0x0f];
            }
            return new String(chars);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
