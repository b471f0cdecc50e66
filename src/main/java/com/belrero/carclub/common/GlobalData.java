package com.belrero.carclub.common;

public class GlobalData {

	/**
	 * Absolute path inside the app's data directory, tied to package com.belrero.carclub.
	 */
	public static String DB_PATH = "/data/data/com.belrero.carclub/databases/";

	public static String DB_NAME = "city";

	public static Object threadDBLock="";
}
