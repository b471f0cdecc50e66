/*
 * Sends camera preview frames to native code instead of a render device. Each frame is passed
 * along with the size kept at Attach, and the buffer is then handed back to the camera.
 */
package com.welvorix.VideoCore;

import android.hardware.Camera;

/**
 * Hands the camera's preview frames to native VideoCore code instead of a render device.
 */
public class CameraCallBackJni extends CameraCallBack
{
	@Override
	public void Attach( int width, int height, int renderID)
	{
		Utils.LOGD("CameraCallBackJni Attach");
		mWidth = width;
		mHeight = height;
		mRenderID = 0;
		JniAttach(width, height);
	}

	@Override
	public void Detach()
	{
		Utils.LOGD("CameraCallBackJni Detach");
		JniDetach();
	}

	@Override
	public void onPreviewFrame( byte[] data, Camera camera)
	{
		JniPreviewFrame(mWidth, mHeight, data);
		if (camera != null) {
			// The buffer goes back to the camera so it can be filled with a later frame.
			camera.addCallbackBuffer(data);
		}
	}

	public native void JniAttach( int width, int height);
	public native void JniDetach();
	public native int  JniPreviewFrame( int width, int height, byte[] data);
}
