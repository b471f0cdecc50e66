/*
 * Drives one Android camera through static state, exposing it as an integer device handle. Open
 * hands out the handle, SetRender records a render id, and Start validates the size and opens the
 * last front-facing camera, falling back to camera 0. Start then sets a YV12 preview of the
 * requested size, binds any attached SurfaceView, and feeds frames into one preallocated buffer
 * through a callback object. Stop releases the camera and detaches the callback. Every call checks
 * its handle against mDeviceID, which is 0 when the device is closed.
 */
package com.welvorix.VideoCore;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

public class VideoCamera  
{

	final static int MAGICNUMBER = 0xCACACACA;
	
	static SurfaceView mSurfaceView;   //for capture
	
	static CameraCallBack mCallBack;
	
	static int mDeviceID = 0;
	/**
	 * Value that Open returns as the handle. Methods proceed only when their argument equals
	 * mDeviceID.
	 */
	static int mMagicNumber = MAGICNUMBER; 
	
	static Camera       mCamera;
	static byte[]       mBuffer;    //camera's preview data buffer
	
	//for render
	static int mRenderID = 0;
	
	//VideoCamera
	public static void ClassInfo()
	{
		Utils.LOGD("ClassName: VideoCamera");
	};
	
	//void Attach(Activity, SurfaceView)
	public static void Attach(Context context, SurfaceView surfaceView)
	{
		mSurfaceView = surfaceView;
	}

	//void Detach(Activity, SurfaceView)
	public static void Detach(Context context, SurfaceView surfaceView)
	{
		mSurfaceView = null;
	}
	
	//int Open(void);
	public static int Open() 
	{  
		// Only one handle can be open at a time, so a second Open returns 0 until Close runs.
		if(VideoCamera.mDeviceID != 0)
		{
			return 0;
		}
		mDeviceID = mMagicNumber;
		mRenderID = 0;  //empty for process
		return VideoCamera.mDeviceID; 
	}
	
	//void Close(int DeviceID);
	public static void Close(int DeviceID)  
	{  
		// Close clears only the ids. A running preview is released by Stop, not here.
		if(DeviceID != VideoCamera.mDeviceID)
		{
			return;
		}
		VideoCamera.mDeviceID = 0;  //empty device id
		VideoCamera.mRenderID = 0;  //empty for process
	}
		
	//boolean Start(int DeviceID, int Width, int Height);
	public static boolean Start(int DeviceID, int Width, int Height) 
	{ 
		if(DeviceID != VideoCamera.mDeviceID)
		{
			return false;
		}

		// Accepts sizes from 1x1 up to 1920x1080. Anything else returns false before any camera is
		// touched.
		if(Width <=0 || Width > 1920 || Height <=0 || Height > 1080)
		{
			return false;
		}
		
		// Calling Start on a running camera releases it first, so Start can be repeated to change
		// the size.
		if(VideoCamera.mCamera != null){
		    Stop(DeviceID);
		}
		
		//open camera
		int CameraNumber = Camera.getNumberOfCameras();
		if(CameraNumber <1){
			Utils.LOGE("Cannot found Camera !");
		    return false;
		}
		Utils.LOGD("CameraNumber = "+CameraNumber);
		
		//get Camera ID: last front-facing camera, else camera 0
		int CameraIndex = 0;
		// The loop keeps the last front-facing index. For cameras [back, front, front] it picks 2,
		// and with no front camera it stays at 0.
		for(int i=0;i<CameraNumber;i++){
            Camera.CameraInfo ci = new Camera.CameraInfo();
            Camera.getCameraInfo(i, ci);
            if (ci.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            	CameraIndex = i;
            }
            Utils.LOGD(" [" + i + "] facing=" + ci.facing + ", orient=" + ci.orientation);
		}

		Utils.LOGD("CameraIndex = "+CameraIndex);
		
		//open camera
		VideoCamera.mCamera = Camera.open(CameraIndex);
		//get supported parameters
        Camera.Parameters param = mCamera.getParameters(); 
        
        List<Integer> fmts = param.getSupportedPreviewFormats();
        if(fmts != null && fmts.size()>0){
        	Utils.LOGD("CameraSupportedPreviewFormats: ");
        	for(int i=0;i<fmts.size();i++){
        		int fmt = fmts.get(i);
        		Utils.LOGD(" ["+i+"]  "+String.format("0x%08x", fmt));
        	}
        }
        
        List<Camera.Size> sizes = param.getSupportedPreviewSizes();
        if(sizes != null && sizes.size()>0){
        	Utils.LOGD("CameraSupportedPreviewSizes: ");
        	for(int i=0;i<sizes.size();i++){
        		Camera.Size size = sizes.get(i);
        		Utils.LOGD(" ["+i+"]  "+size.width+" x "+size.height);
        	}
        }

        List<int[]> fps = param.getSupportedPreviewFpsRange();
        if(fps != null && fps.size()>0){
        	Utils.LOGD("CameraSupportedPreviewFpsRange: ");
        	for(int i=0;i<fps.size();i++){
        		int[] fpsRange = fps.get(i);
        		// The platform reports fps ranges scaled by 1000, so 15000 is logged as 15.0.
        		Utils.LOGD(" ["+i+"]  "+fpsRange[0]/1000f+", "+fpsRange[1]/1000f);
        	}
        }
        
		//set camera parameters
        param.setPreviewSize(Width, Height);
        param.setPreviewFormat(ImageFormat.YV12); //set YUV format(YV12)
        try {
            // setParameters throws when the size or format is not supported. The camera is
            // released and nulled so that a later Start can open it again.
            mCamera.setParameters(param); 
        } catch (RuntimeException e) {
            e.printStackTrace();
            mCamera.release();
            mCamera = null;
            return false;
        }
        
	    //Bind to SurfaceView
		if(mSurfaceView != null)
		{
			try {
				mCamera.setPreviewDisplay(mSurfaceView.getHolder());
			} catch (IOException e) {
				e.printStackTrace();
				mCamera.release();  
				mCamera = null;
		        return false;
			}      
		}
        
        //set preview Callback & Allocate buffer for preview data
        mBuffer = new byte[Width*Height*ImageFormat.getBitsPerPixel(ImageFormat.YV12)/8];
        mCamera.addCallbackBuffer(mBuffer); 
        // The callback class depends on the render id set through SetRender, so SetRender must run
        // before Start to take effect. Open and Close reset that id to 0.
        if(mRenderID != 0){
        	mCallBack = new CameraCallBack();
        } else {
        	mCallBack = new CameraCallBackJni();
        }
        mCallBack.Attach(Width, Height, mRenderID);
        mCamera.setPreviewCallbackWithBuffer(mCallBack);

		//start preview
        mCamera.startPreview();
        return true;
	}

	//void Stop(int DeviceID);
	public static void Stop(int DeviceID) 
	{ 
		if(DeviceID != VideoCamera.mDeviceID)
		{
			return;
		}
        //Release preview
		if(VideoCamera.mCamera == null)
		{
			return;
		}
        //remove callback wath camera
        VideoCamera.mCamera.setPreviewCallback(null);
        VideoCamera.mCamera.stopPreview();
        VideoCamera.mCamera.release();
        VideoCamera.mCamera = null;
        mBuffer = null;
        mCallBack.Detach();
        mCallBack = null;
	}
	
	/**
	 * Ignored unless DeviceID matches the open handle. The id only affects the next Start.
	 */
	public static void SetRender(int DeviceID, int RenderID)
	{
		if(DeviceID != VideoCamera.mDeviceID)
		{
			return;
		}
		VideoCamera.mRenderID = RenderID;
	}
	
}
