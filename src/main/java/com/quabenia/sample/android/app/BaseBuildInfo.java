/*
 * Holds static base build constants: a base Tinker identifier and a test message.
 */
package com.quabenia.sample.android.app;

public class BaseBuildInfo {
    public static String BASE_TINKER_ID = "4.7.1";
    public static String TEST_MESSAGE = "I won't change with tinker patch!";
}
