/*
 * Test activity that runs native video tests through JniVideoClass, with RenderCallBackJni
 * attached to the render surface so drawing also reaches native code. The start button begins the
 * selected test once. The stop button ends a running test, or while idle steps to the next test
 * mode and shows its name. mRunning keeps start and stop from being sent twice, and onDestroy
 * stops a running test before detaching the surfaces.
 */
package com.welvorix.VideoCore;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belrero.carclub.R;

public class TestVideoCoreJni extends Activity implements View.OnClickListener
{
	/**
	 * Index into the mode names below; the starting value 1 selects "Preview".
	 */
	int		mTestCnt = 1;	
	Button ButtonStart, ButtonStop;
	TextView mTextView;
	
	boolean mRunning = false;
	JniVideoClass mVideoJni;
	RenderCallBack mRenderCB;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
    	Utils.LOGI("onCreate");
    	
        super.onCreate(savedInstanceState);
        setContentView(R.array.city);

        ButtonStart = (Button)findViewById(R.color.Grey_300); 
        ButtonStop = (Button)findViewById(R.color.Grey_400);
        mTextView = (TextView)findViewById(R.color.Grey_50);
        ButtonStart.setOnClickListener(this);
        ButtonStop.setOnClickListener(this);
        
    	VideoCore.SetLogLevel(1);
        
        mVideoJni = new JniVideoClass();
        mRenderCB = new RenderCallBackJni();
    	
    	GLVideoSurface cglv = (GLVideoSurface) findViewById(R.color.Grey_200);
    	VideoRender.Attach(this, cglv, "MainVideoSurface", mRenderCB);
    	VideoCamera.Attach(this, (SurfaceView) findViewById(R.color.Grey_100));
    }
    
    @Override
	protected void onDestroy() 
    {
		Utils.LOGI("onDestroy");
		if (mRunning) {
			mRunning = false;
			mVideoJni.TestStop();
		}
		
		GLVideoSurface cglv = (GLVideoSurface) findViewById(R.color.Grey_200);
		VideoRender.Detach(this, cglv);
		VideoCamera.Detach(this, (SurfaceView) findViewById(R.color.Grey_100));

		// Cleared only after the test has stopped and the surfaces are detached.
		mRenderCB = null;
		mVideoJni = null;
		
	    super.onDestroy();
	}
	
    @Override
    public void onClick(View v)
    {
    	switch(v.getId())
    	{
    	case R.color.Grey_300:
    	{
    		if (!mRunning) {
	    		mRunning = true;
	    		mTextView.setText("TestStart...");
	    		Utils.LOGI("TestStart " + mTestCnt);
	    		mVideoJni.TestStart(mTestCnt);
    		}
    		break;
    	}
    	case R.color.Grey_400:
    	{
    		if (mRunning) {
	    		mRunning = false;
	    		mTextView.setText("TestStop");
	    		Utils.LOGI("TestStop");
	    		mVideoJni.TestStop();
    		} else {
    			// While stopped, this button cycles through the test modes
    			final String arr[] = new String[] {
    					"Preview & Encoder & Decoder & OSD",
    					"Preview",
    					"Encoder",
    					"Decoder",
    					"Preview & Encoder",
    					"Encoder & Decoder",
    					"Transcode",
    			        "JPEG Encoder",
    			        "JPEG Decoder",
    			};
    			// Pre-increments, then wraps over the nine names: from 1 the next press shows 2
    			// "Encoder", and from 8 it wraps to 0.
    			mTestCnt = ++mTestCnt % arr.length;
    			Utils.LOGI("TestCnt=" + mTestCnt);
    			mTextView.setText("Test " + mTestCnt + " : " + arr[mTestCnt]);
    		}
    		break;
    	}
    	default:
    		break;
    	}
    }
}
