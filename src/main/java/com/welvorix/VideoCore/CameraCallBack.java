package com.welvorix.VideoCore;

import android.hardware.Camera;

/**
 * Receives YV12 preview frames and shows them on the render device given to Attach, then gives
 * the buffer back to the camera.
 */
public class CameraCallBack implements Camera.PreviewCallback
{
	protected int mWidth;
	protected int mHeight;
	protected int mRenderID;

	public void Attach( int width, int height, int renderID)
	{
		Utils.LOGD("CameraCallBack Attach " + width + "x" + height);
		mWidth = width;
		mHeight = height;
		mRenderID = renderID;
	}

	public void Detach()
	{
		Utils.LOGD("CameraCallBack Detach");
		mRenderID = 0;
	}

	@Override
	public void onPreviewFrame( byte[] data, Camera camera)
	{
		int lumaSize = mWidth * mHeight;
		int chromaSize = lumaSize / 4;
		if (mRenderID != 0 && data != null && data.length >= lumaSize + chromaSize * 2) {
			// YV12: the Y plane, then V, then U.
			byte[] y = new byte[lumaSize];
			byte[] u = new byte[chromaSize];
			byte[] v = new byte[chromaSize];
			System.arraycopy(data, 0, y, 0, lumaSize);
			System.arraycopy(data, lumaSize, v, 0, chromaSize);
			System.arraycopy(data, lumaSize + chromaSize, u, 0, chromaSize);
			VideoRender.Update(mRenderID, y, u, v);
		}
		if (camera != null) {
			camera.addCallbackBuffer(data);
		}
	}
}
