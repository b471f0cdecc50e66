package com.welvorix.VideoCore;

import java.nio.ByteBuffer;

/**
 * Hooks into GLVideoRenderer's GL thread, attached to a render device by VideoRender.
 */
public interface RenderCallBack
{
	void onCreated();

	void onChanged( int width, int height);

	/**
	 * Called before each frame is drawn with the current planes (null before the first size).
	 */
	int onDrawFrame( ByteBuffer yPlane, ByteBuffer uPlane, ByteBuffer vPlane, int width, int height);

	void Attach( int id);

	void Detach();
}
