/*
 * Holds the SDK version string that the payment helpers send to the server.
 */
package com.belrero.upay.util;

public class Constant {

    // 支付SDK版本
	public static final String SDK_VER = "0.7";
}
