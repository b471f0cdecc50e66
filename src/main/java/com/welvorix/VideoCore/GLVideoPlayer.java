package com.welvorix.VideoCore;

/**
 * Told by GLVideoRenderer when a video size arrives and when the render state changes.
 */
public interface GLVideoPlayer
{
	void onPlayStart();

	void onReceiveState( int state);
}
