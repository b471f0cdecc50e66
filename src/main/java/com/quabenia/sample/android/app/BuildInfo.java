/*
 * Holds mutable static build settings: a debug flag, a platform, a Tinker identifier, a version
 * name and code, and a message string.
 */
package com.quabenia.sample.android.app;

public class BuildInfo {
    public static boolean DEBUG = false;
    public static String PLATFORM = "all";
    public static String TINKER_ID = "4.7.1";

    public static String VERSION_NAME = "4.7.1";
    public static int VERSION_CODE = 156;

    public static String MESSAGE = "I am the base apk";
}
