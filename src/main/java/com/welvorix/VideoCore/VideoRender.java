/*
 * Wraps one GLVideoRenderer on a GLSurfaceView behind static state and an integer handle. Attach
 * checks for OpenGL ES 2.0, builds the renderer, registers an optional callback and creates a
 * main-looper Handler. Open issues the handle only after a successful Attach. Each setter checks
 * the handle and then either posts a message whose arguments are packed into arg1 and arg2, or
 * calls the renderer directly. The message path is taken when both a callback and the Handler are
 * present. Update only works in the direct path. Detach tears the renderer and Handler down.
 */
package com.welvorix.VideoCore;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class VideoRender  
{

	final static int MAGICNUMBER = 98766789;
	
	private static GLSurfaceView glSurfaceView;
	private static GLVideoRenderer glRenderer;
	
	static Context  mContext;
	static RenderCallBack mCallBack;
	static Handler  mHandler;
	static boolean  mAttached;
	
	/**
	 * 0 means no open handle.
	 */
	static int mDeviceID = 0;
	static int mMagicNumber = MAGICNUMBER; 
	
	//VideoRender
	public static void ClassInfo()
	{
		Utils.LOGD("ClassName: VideoRender");
	};
	
	//void Attach(Activity, GLSurfaceView)
	public static void Attach(Context context, GLSurfaceView surfaceView, String GLSurfaceViewName, RenderCallBack callback)
	{
		// On a device without ES 2.0 support nothing is built and mAttached stays false, so Open
		// returns 0.
		if(detectOpenGLES20(context) == false)
		{
	        Utils.LOGE("VideoRender detect OpenGLES20 FAILED");
	        mAttached = false;
			return;
		}
		glSurfaceView = surfaceView;
        glRenderer= new GLVideoRenderer(null,glSurfaceView);
        glRenderer.setAspectRatio(0,0);
        
        mCallBack = callback;
        // A supplied callback receives the handle value and is registered with the renderer. Its
        // presence also switches every setter to the message path and makes Start choose multi
        // mode.
        if(mCallBack != null)
        {
        	mCallBack.Attach(mMagicNumber);
        	glRenderer.setCallback(mCallBack);
        }
        
		mContext = context;
		mAttached = true;  //first Set attached
		// Messages are handled on the main thread, whatever thread posts them.
		mHandler = new Handler(Looper.getMainLooper()){       // this code runs on the main looper
            public void handleMessage(Message msg) {
            	// Messages posted before Detach can still arrive after glRenderer is nulled, so
            	// they are dropped.
            	if(glRenderer == null) return;
            	switch(msg.what)
            	{
            	case MSG_SET_MODE:
            	    glRenderer.setMode(msg.arg1==0? false: true);
					break;
            	case MSG_SET_SIZE:
            	    glRenderer.updateSize(msg.arg1, msg.arg2);
            	    break;
            	case MSG_SET_WINDOW:
            	    // Unpacks the MSG_SET_WINDOW values: the high halves give Left and Top, the
            	    // low halves give Width and Height. The call order matches the direct
            	    // updateWindow call.
            	    glRenderer.updateWindow(msg.arg1>>16, msg.arg2>>16, msg.arg1&0xffff, msg.arg2&0xffff);
            	    break;
            	case MSG_SET_VISIBLE:
            	    glRenderer.setVisible(msg.arg1==0? false: true);
					break;
            	case MSG_SET_DATA:
            	    // Unpacks Y, U and V from bits 23..16, 15..8 and 7..0. For example, 0x008080
            	    // gives Y=0, U=0x80, V=0x80.
            	    glRenderer.setData((byte)((msg.arg1>>16)&0xff),(byte)((msg.arg1>>8)&0xff),(byte)((msg.arg1>>0)&0xff));
					break;
            	case MSG_SET_RATIO:
            	    // Converts the 16.16 fixed-point values back to floats, so 65536 becomes 1.0.
            	    glRenderer.setAspectRatio((float)(msg.arg1)/65536.0f,(float)(msg.arg2)/65536.0f);
					break;
            	}               	
            }
        };
	}

	//void Detach(Activity, GLSurfaceView)
	public static void Detach(Context context, GLSurfaceView surfaceView)
	{
		if(glSurfaceView != null)
		{
			// After Detach, mDeviceID is not reset. An open handle still passes the id check, but
			// with the callback and Handler gone every setter takes the direct path and returns
			// false at the null renderer check.
			glSurfaceView.onPause();
		}
		glRenderer = null;
		glSurfaceView = null;
		
		if(mCallBack != null)
		{
			mCallBack.Detach();
		}
		mCallBack = null;
		mHandler = null;
		mContext = null;
		mAttached = false;
	}

    public static boolean detectOpenGLES20(Context context) {
        ActivityManager am =
                (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am.getDeviceConfigurationInfo();
        Utils.LOGD("info.reqGlEsVersion = "+info.reqGlEsVersion);
        // reqGlEsVersion holds the major version in its upper 16 bits, so 0x20000 means 2.0 and
        // 0x30000 also passes.
        return (info.reqGlEsVersion >= 0x20000);
    }

	//int Open(void);
	public static int Open() 
	{  
		if(VideoRender.mDeviceID != 0)
		{
			return 0;
		}
		// Open requires a completed Attach with a renderer and a view. Otherwise it returns 0 and
		// leaves mDeviceID at 0.
		if(mAttached == false || glRenderer == null || glSurfaceView == null)
		{
			return 0;
		}
		mDeviceID = mMagicNumber;
		Utils.LOGD("VideoRender::Open "+mDeviceID);
		return mDeviceID; 
	}
	
	//void Close(int DeviceID);
	public static void Close(int DeviceID)  
	{  
		Utils.LOGD("VideoRender::Close "+DeviceID);
		if(DeviceID != mDeviceID)
		{
			return;
		}
		// Close only frees the handle. It does not call Stop, so the renderer keeps its last mode
		// and data.
		mDeviceID = 0; 
	}
		
	//boolean Start(int DeviceID, int Left, int Top, int Width, int Height);
	public static boolean Start(int DeviceID, int Left, int Top, int Width, int Height) 
	{ 
		Utils.LOGD("VideoRender::Start "+DeviceID);
		if(DeviceID != mDeviceID)
		{
			return false;
		}

		//set window
		SetWindow(DeviceID, Left, Top, Width, Height);

		//set mode
		SetMode(DeviceID, mCallBack!=null);
		
        return true;
	}

	//void Stop(int DeviceID);
	public static void Stop(int DeviceID) 
	{ 
		Utils.LOGD("VideoRender::Stop "+DeviceID);
		if(DeviceID != mDeviceID)
		{
			return;
		}
        //set Mode
		SetMode(DeviceID, false);

		//fill black color
		SetData(DeviceID,(byte)0,(byte)0x80,(byte)0x80);
	}

	/**
	 * Message ids read by the Handler that Attach creates.
	 */
	static final int  MSG_SET_MODE = 9000;    // for handleMessage
	static final int  MSG_SET_SIZE = 9001;    // for handleMessage
	static final int  MSG_SET_WINDOW = 9002;
	static final int  MSG_SET_VISIBLE = 9003;
	static final int  MSG_SET_DATA = 9004;
	static final int  MSG_SET_RATIO = 9005;
	
	//boolean Update(int DeviceID, byte[] yChannel, byte[] uChannel, byte[] vChannel);
	public static boolean Update(int DeviceID, byte[] yChannel, byte[] uChannel, byte[] vChannel) 
	{ 
		if(DeviceID != mDeviceID)
		{
			return false;
		}
		if(yChannel == null || uChannel == null || vChannel == null)
		{
			return false;
		}
		// In callback mode no frame data is accepted here, so Update returns false. Frames are
		// taken only on the direct path.
		if(mCallBack != null && mHandler != null)
		{
			return false;
		}
		if(glRenderer == null) return false;
		// Runs on the caller's thread, because the direct path posts no message.
		glRenderer.updateData(yChannel, uChannel, vChannel);
        return true;
	}	
	
	//boolean SetData(int DeviceID, byte Y, byte U, byte V);
	public static boolean SetData(int DeviceID, byte Y, byte U, byte V) 
	{ 
		if(DeviceID != mDeviceID)
		{
			return false;
		}
		// Like the other setters, this posts a message when a callback and Handler are present,
		// and otherwise calls the renderer immediately.
		if(mCallBack != null && mHandler != null)
	    {
            Message msg=Message.obtain();
            msg.what = MSG_SET_DATA;
            // Packs the three bytes into one int. Stop's Y=0, U=0x80, V=0x80 becomes 0x008080.
            msg.arg1 = ((Y&0xff)<<16)|((U&0xff)<<8)|((V&0xff)<<0);
            mHandler.sendMessage(msg);
	    }
	    else
	    {
	    	if(glRenderer == null) return false;
	    	glRenderer.setData(Y,U,V);
	    }
        return true;
	}	

	//boolean SetMode(int DeviceID, boolean Multi);
	public static boolean SetMode(int DeviceID, boolean Multi) 
	{ 
		Utils.LOGD("VideoRender::SetMode "+DeviceID);
		if(DeviceID != mDeviceID)
		{
			return false;
		}
		if(mCallBack != null && mHandler != null)
	    {
			Utils.LOGD("VideoRender::SetMode sendMessage");
            Message msg=Message.obtain();
            msg.what=MSG_SET_MODE;
            msg.arg1=Multi? 1:0;
            mHandler.sendMessage(msg);
	    }
	    else
	    {
			Utils.LOGD("VideoRender::SetMode setMode");
			if(glRenderer == null) return false;
	    	glRenderer.setMode(Multi);   
	    }
        return true;
	}	

	//boolean SetVisible(int DeviceID, boolean Visible);
	public static boolean SetVisible(int DeviceID, boolean Visible) 
	{ 
		if(DeviceID != mDeviceID)
		{
			return false;
		}
		if(mCallBack != null && mHandler != null)
	    {
            Message msg=Message.obtain();
            msg.what = MSG_SET_VISIBLE;
            msg.arg1=Visible? 1:0;
            mHandler.sendMessage(msg);
	    }
	    else
	    {
	    	if(glRenderer == null) return false;
	    	glRenderer.setVisible(Visible);
	    }
        return true;
	}	
	
	//boolean SetWindow(int DeviceID, int Left, int Top, int Width, int Height);
	public static boolean SetWindow(int DeviceID, int Left, int Top, int Width, int Height) 
	{ 
		if(DeviceID != mDeviceID)
		{
			return false;
		}
		
		// The 3840x2160 ceiling keeps Width and Height within the 16 bits available to them in the
		// packed message.
		if(Width <=0 || Width > 3840 || Height <=0 || Height > 2160)
		{
			return false;
		}
		if(mCallBack != null && mHandler != null)
	    {
            Message msg=Message.obtain();
            msg.what = MSG_SET_WINDOW;
            // Left goes in the high 16 bits and Width in the low 16. Left=0 with Width=1280 gives
            // 0x00000500, and the Handler's shifts and masks recover 0 and 1280.
            int arg1 = (Left<<16) | (Width&0xffff);
            int arg2 = (Top<<16) | (Height&0xffff);
            msg.arg1=arg1;
            msg.arg2=arg2;
            mHandler.sendMessage(msg);
	    }
	    else
	    {
	    	if(glRenderer == null) return false;
	    	glRenderer.updateWindow(Left,Top,Width,Height);
	    }
        return true;
	}	
	
	//boolean SetSize(int DeviceID, int Width, int Height);
	public static boolean SetSize(int DeviceID, int Width, int Height) 
	{ 
		if(DeviceID != mDeviceID)
		{
			return false;
		}
		
		// Same 1920x1080 ceiling as the camera's preview size.
		if(Width <=0 || Width > 1920 || Height <=0 || Height > 1080)
		{
			return false;
		}
		if(mCallBack != null && mHandler != null)
	    {
            Message msg=Message.obtain();
            msg.what = MSG_SET_SIZE;
            msg.arg1=Width;
            msg.arg2=Height;
            mHandler.sendMessage(msg);
	    }
	    else
	    {
	    	if(glRenderer == null) return false;
	    	glRenderer.updateSize(Width,Height);
	    }
        return true;
	}	

	//boolean SetAspectRatio(int DeviceID, float X, float Y);
	public static boolean SetAspectRatio(int DeviceID, float RatioX, float RatioY) 
	{ 
		if(DeviceID != mDeviceID)
		{
			return false;
		}
		// The positivity check is on the floats, before the fixed-point conversion.
		if(RatioX <=0 || RatioY <=0)
		{
			return false;
		}
		if(mCallBack != null && mHandler != null)
	    {
            Message msg=Message.obtain();
            msg.what = MSG_SET_RATIO;
            // 16.16 fixed point: 1.0 becomes 65536 and 1.5 becomes 98304. Fractions below 1/65536
            // are lost when the value is truncated to int.
            msg.arg1=(int)(RatioX*65536.0f);
            msg.arg2=(int)(RatioY*65536.0f);
            mHandler.sendMessage(msg);
	    }
	    else
	    {
	    	if(glRenderer == null) return false;
	    	glRenderer.setAspectRatio(RatioX,RatioY);
	    }
        return true;
	}
}
