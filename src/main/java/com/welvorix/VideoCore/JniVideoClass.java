package com.welvorix.VideoCore;

/**
 * The native VideoCore test runner: TestStart runs test mode n (preview, encoder, decoder ...),
 * TestStop ends it.
 */
public class JniVideoClass
{
	public native void TestStart( int testCnt);

	public native void TestStop();
}
