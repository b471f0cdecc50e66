package com.obvenix.cbxlib.ad;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the error report sent to the slot's error URL. The report key of the ad platform is
 * not in this project, so the text is only Base64-encoded.
 */
public class TextEncryptor {
    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
