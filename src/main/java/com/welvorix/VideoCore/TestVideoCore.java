/*
 * Test activity that attaches the render surface and a SurfaceView to VideoRender and VideoCamera
 * on creation. The start button opens and starts a preview device at 1280x720; the stop button, or
 * destroying the activity, stops and closes it. mDeviceID holds the open device, with 0 meaning
 * none.
 */
package com.welvorix.VideoCore;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;

import com.belrero.carclub.R;

public class TestVideoCore extends Activity implements View.OnClickListener
{
	Button ButtonStart, ButtonStop;
	
	int		mDeviceID = 0;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
    	Utils.LOGI("onCreate");
    	
        super.onCreate(savedInstanceState);
        setContentView(R.array.city);

        ButtonStart = (Button)findViewById(R.color.Grey_300); 
        ButtonStop = (Button)findViewById(R.color.Grey_400);
        ButtonStart.setOnClickListener(this);
        ButtonStop.setOnClickListener(this);
        
        VideoCore.SetLogLevel(1);
    	
    	GLVideoSurface cglv = (GLVideoSurface) findViewById(R.color.Grey_200);
    	VideoRender.Attach(this, cglv, "MainVideoSurface", null);
    	
    	VideoCamera.Attach(this, (SurfaceView) findViewById(R.color.Grey_100));
    }
    
    @Override
	protected void onDestroy() 
    {
		Utils.LOGI("onDestroy");
		// Releases any open device before the surfaces are detached.
		if (mDeviceID != 0)
		{
			VideoPreview.Stop(mDeviceID);
			VideoPreview.Close(mDeviceID);
			mDeviceID = 0;
		}
		GLVideoSurface cglv = (GLVideoSurface) findViewById(R.color.Grey_200);
		VideoRender.Detach(this, cglv);
		VideoCamera.Detach(this, (SurfaceView) findViewById(R.color.Grey_100));
	    
	    super.onDestroy();
	}
	
    @Override
    public void onClick(View v)
    {
    	switch(v.getId())
    	{
    	case R.color.Grey_300:
    	{
    		Utils.LOGI("TestStart");
    		
    		// Pressing start again restarts the preview: the previous device is stopped and closed
    		// first, so only one stays open.
    		if (mDeviceID != 0)
    		{
    			VideoPreview.Stop(mDeviceID);
    			VideoPreview.Close(mDeviceID);
    		}
    		mDeviceID = VideoPreview.Open();
    		VideoPreview.Start(mDeviceID, 0, 0, 1280, 720);
    		break;
    	}
    	case R.color.Grey_400:
    	{
    		Utils.LOGI("TestStop");
    		
    		VideoPreview.Stop(mDeviceID);
    		VideoPreview.Close(mDeviceID);
    		mDeviceID = 0;
    		break;
    	}
    	default:
    		break;
    	}
    }
}
