/*
 * Declares one public, non-final static text field, TEST_MESSAGE.
 */
package com.belrero.carclub.tinkerhotupdate.utils;

public class BaseBuildInfo {

    public static String TEST_MESSAGE = "I won't change with tinker patch!";
}
