package com.welvorix.VideoCore;

/**
 * Pairs one VideoRender with one VideoCamera. The render id serves as the preview handle.
 */
public class VideoPreview  
{
	
	static int mRenderID = 0;
	static int mCameraID = 0;
	static int mWidth    = 640;
	static int mHeight   = 480;
	
	//VideoPreview
	public static void ClassInfo()
	{
		Utils.LOGD("ClassName: VideoPreview");
	};
	
	//int Open(void);
	public static int Open() 
	{  
		if(mRenderID !=0)
		{
			return 0;
		}
		mRenderID = VideoRender.Open();
		// The camera id is stored even if it is 0; only the render id is returned.
		mCameraID = VideoCamera.Open();
		return mRenderID;
	}
	
	//void Close(int RenderID);
	public static void Close(int RenderID)  
	{  
		if(RenderID != mRenderID)
		{
			return;
		}
		VideoCamera.Close(mCameraID);
		VideoRender.Close(mRenderID);
		mCameraID = 0;
		mRenderID = 0;
	}
		
	//boolean Start(int RenderID, int Left, int Top, int Width, int Height);
	public static boolean Start(int RenderID, int Left, int Top, int Width, int Height) 
	{ 
		if (RenderID != mRenderID)
		{
			return false;
		}
		//设置 Render 为 单画面模式
		VideoRender.SetMode(mRenderID,false);
		VideoRender.SetSize(mRenderID,mWidth,mHeight);
		VideoRender.Start(mRenderID,Left,Top,Width,Height);
		//设置 Camera 的 Render
		VideoCamera.SetRender(mCameraID,mRenderID);
		return VideoCamera.Start(mCameraID,mWidth,mHeight);
	}

	//void Stop(int RenderID);
	public static void Stop(int RenderID) 
	{ 
		if (RenderID != mRenderID)
		{
			return;
		}
		VideoCamera.Stop(mCameraID);
		VideoRender.Stop(mRenderID);
	}
	
}
