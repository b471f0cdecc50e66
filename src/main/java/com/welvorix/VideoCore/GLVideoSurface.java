package com.welvorix.VideoCore;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * The GLSurfaceView VideoRender draws on; GLVideoRenderer sets its renderer.
 */
public class GLVideoSurface extends GLSurfaceView
{
	public GLVideoSurface( Context context)
	{
		super(context);
	}

	public GLVideoSurface( Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
