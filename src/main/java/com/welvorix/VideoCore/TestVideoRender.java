/*
 * Shows a test screen with start and stop buttons that renders one raw planar YUV 4:2:0 frame of
 * 640x480 through VideoRender. onCreate attaches a GL surface to VideoRender with no callback, so
 * every render setting is applied directly to the renderer. Start reads the frame file, splits it
 * into Y, U and V planes with copyFrom, copies them into byte arrays, reopens a render handle,
 * configures and starts it, and pushes the frame. Stop and onDestroy stop and close the handle.
 * RenderID and renderOpen carry the open handle between clicks and teardown.
 */
package com.welvorix.VideoCore;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.belrero.carclub.R;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;

public class TestVideoRender extends Activity  implements View.OnClickListener {
    Button ButtonStart;
    Button ButtonStop;
    private GLSurfaceView glSurfaceView;
    /**
     * Handle returned by VideoRender.Open. renderOpen records whether it still has to be stopped
     * and closed before a new Open or on destroy.
     */
    private int RenderID;
    private boolean renderOpen;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
	Utils.LOGI("onCreate");
    	super.onCreate(savedInstanceState);
        setContentView(R.array.city);
        ButtonStart = (Button)findViewById(R.color.Grey_300);
        ButtonStop = (Button)findViewById(R.color.Grey_400);
        ButtonStart.setOnClickListener(this);
        ButtonStop.setOnClickListener(this);
        VideoCore.SetLogLevel(1);
        
        //load GLSurfaceView and Attach to VideoRender
        glSurfaceView = (GLSurfaceView) findViewById(R.color.Grey_200);
        // When the layout lookup yields no view, a GLVideoSurface is built in code, so Attach
        // always receives a non-null view.
        if(glSurfaceView == null){
		    glSurfaceView = new GLVideoSurface(this); 
        }
        // Passing a null callback makes VideoRender call the renderer directly instead of posting
        // messages, and this is the mode in which Update accepts frames.
        VideoRender.Attach(this,glSurfaceView,"MainVideoSurface",null);
    }
    
    /**
     * Load a file from the filesystem into a byte-array
     */
    public byte[] getFromFile(String fileName) 
    {
        byte[] data;
        try {
            InputStream fis = new FileInputStream(fileName);
            // Uses available() as the file length and reads with a single read call. Any
            // exception, such as a missing file, is printed and yields null.
            data = new byte[fis.available()];
            fis.read(data);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return data;
    }

    public ByteBuffer[] yuvPlanes;
    /**
     * Splits a planar 4:2:0 frame laid out Y, then U, then V. For 640x480, sizes is 307200, U
     * starts at 307200 and V at 384000, each 76800 bytes long, and the buffer needs at least
     * 460800 bytes.
     */
    public void copyFrom(byte[] buffer,int width,int height){
    	int[] strides = new int[3];
    	strides[0] = width;
    	strides[1] = width/2;
    	strides[2] = width/2;
        // The direct plane buffers are sized once, from the first call's width and height. A
        // later, larger frame would not fit them and put would throw.
        if (yuvPlanes == null) {
            yuvPlanes = new ByteBuffer[3];
            yuvPlanes[0] = ByteBuffer.allocateDirect(strides[0]*height);
            yuvPlanes[1] = ByteBuffer.allocateDirect(strides[1]*height/2);
            yuvPlanes[2] = ByteBuffer.allocateDirect(strides[2]*height/2);
        }
        ByteBuffer[] data = new ByteBuffer[3];
        int sizes = width*height;
        if (buffer.length < sizes*3/2) {
            throw new RuntimeException("Wrong arrays size: " + buffer.length);
        }
        data[0] = ByteBuffer.wrap(buffer, 0, sizes);
        data[1] = ByteBuffer.wrap(buffer, sizes, sizes/4);
        data[2] = ByteBuffer.wrap(buffer, sizes+sizes/4, sizes/4);
        for (int i = 0; i < 3; i++) {
            // Rewinds before the copy, because put advances the position and the planes are reused
            // across calls.
            yuvPlanes[i].position(0);
            yuvPlanes[i].put(data[i]);
            // Rewinding and restoring the limit after put means remaining() in onClick returns the
            // whole plane.
            yuvPlanes[i].position(0);
            yuvPlanes[i].limit(yuvPlanes[i].capacity());
        }        
    }    

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
    	Utils.LOGI("onDestroy");
    	if (renderOpen) {
    		VideoRender.Stop(RenderID);
    		VideoRender.Close(RenderID);
    		renderOpen = false;
    	}
    	VideoRender.Detach(this,glSurfaceView);
        super.onDestroy();
    }
    
	public void onClick(View v) {
		switch(v.getId()){
		case R.color.Grey_300:
		    byte[] frame = getFromFile("/mnt/sdcard/YUV420_640_480.yuv");
		    // An unreadable file skips rendering entirely, so the handle state is left unchanged.
		    if (frame == null) {
		        break;
		    }
		    copyFrom(frame,640,480);
	        // Update takes byte arrays, so each direct plane is copied out. Each get moves that
	        // plane's position to its end, which is why copyFrom rewinds before the next frame.
	        int isize0 = yuvPlanes[0].remaining();
	        byte[] bytes_yChannel = new byte[isize0];
	        yuvPlanes[0].get(bytes_yChannel, 0, isize0);

	        int isize1 = yuvPlanes[1].remaining();
	        byte[] bytes_uChannel = new byte[isize1];
	        yuvPlanes[1].get(bytes_uChannel, 0, isize1);
	        
	        int isize2 = yuvPlanes[2].remaining();
	        byte[] bytes_vChannel = new byte[isize2];
	        yuvPlanes[2].get(bytes_vChannel, 0, isize2);
	        
			Utils.LOGI("TestStart");
	        // VideoRender.Open returns 0 while a handle is open, so any earlier handle is stopped
	        // and closed before a new one is requested.
	        if (renderOpen) {
	            VideoRender.Stop(RenderID);
	            VideoRender.Close(RenderID);
	            renderOpen = false;
	        }
	        RenderID = VideoRender.Open();
	        renderOpen = true;
	        // Sets the ratio, then the source frame size, then the output window at 0,0 sized
	        // 1280x800, and only then passes the planes to Update.
	        VideoRender.SetAspectRatio(RenderID,1.0f,1.0f);
	        VideoRender.SetSize(RenderID,640,480);
	        VideoRender.Start(RenderID,0,0,1280,800);
	        VideoRender.Update(RenderID,bytes_yChannel, bytes_uChannel, bytes_vChannel);
			break;
		case R.color.Grey_400:
			Utils.LOGI("TestStop");
			// Stop and Close here run whether or not a handle is open. VideoRender ignores an id
			// that does not match its open handle.
			VideoRender.Stop(RenderID);
			VideoRender.Close(RenderID);
			renderOpen = false;
			break;
		}		
	}
}
