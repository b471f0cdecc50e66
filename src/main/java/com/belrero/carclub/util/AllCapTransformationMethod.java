package com.belrero.carclub.util;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows a-z as A-Z in an EditText. Only the display changes: getText() still returns what was
 * typed, so callers convert the value themselves (StringUtils.lowerToUpper).
 */
public class AllCapTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
