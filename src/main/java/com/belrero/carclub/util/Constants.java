/*
 * Holds one shared constant, a base HTTP address ending in a slash.
 */
package com.belrero.carclub.util;

public class Constants {
	public static final String BASE_URL = "http://service.example/";
}
