/*
 * Forwards renderer events to native code. Created and changed events are only logged, while each
 * draw passes the current device id, frame size and the planes' backing arrays to JniDrawFrame and
 * returns its result.
 */
package com.welvorix.VideoCore;

import java.nio.ByteBuffer;

public class RenderCallBackJni implements RenderCallBack
{
	public int  mDeviceID;
	
	public RenderCallBackJni()
	{
		 mDeviceID = 0;
	}
	
	public void onCreated()
	{		
		Utils.LOGD("RenderCallBackJni onCreated");
	}

	public void onChanged( int width, int height)
	{		
		Utils.LOGD("RenderCallBackJni onChanged " + width + "x" + height);
	}

	public int onDrawFrame( ByteBuffer yPlane, ByteBuffer uPlane, ByteBuffer vPlane, int width, int height)
	{
		// If any plane is missing, all three arrays go as null, so native code sees either a full
		// frame or none.
		if (yPlane != null && uPlane != null && vPlane != null) {
			return JniDrawFrame(mDeviceID, width, height, yPlane.array(), uPlane.array(), vPlane.array());
		} else {
			return JniDrawFrame(mDeviceID, width, height, null, null, null);
		}
	}

	public void Attach( int id)
	{
		Utils.LOGD("RenderCallBackJni Attach");
		
		mDeviceID = id;
		JniAttach();
	}

	public void Detach()
	{
		Utils.LOGD("RenderCallBackJni Detach");
		
		mDeviceID = 0;
		JniDetach();
	}
	
	public native void JniAttach();
	public native void JniDetach();
	public native int  JniDrawFrame(int id, int width, int height, byte[] yPlane, byte[] uPlane, byte[] vPlane );

}
