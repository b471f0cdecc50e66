package com.welvorix.VideoCore;

/**
 * Library-wide settings of VideoCore.
 */
public class VideoCore
{
	/**
	 * 0 logs everything, 5 only fatal messages (see Utils).
	 */
	public static void SetLogLevel( int logLevel)
	{
		Utils.SetLogLevel(logLevel);
	}
}
