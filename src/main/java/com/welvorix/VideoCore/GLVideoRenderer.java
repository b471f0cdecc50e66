/*
 * Draws frames made of three byte planes, with each chroma plane a quarter the size of the luma
 * plane, onto a GLSurfaceView using OpenGL ES 2.0. updateSize allocates the planes, updateData
 * copies each frame in and requests a redraw, and onDrawFrame on the GL thread uploads and draws
 * them through GLProgram. updateWindow and setAspectRatio feed updateScaler, which sets the
 * coordinates of the drawn quad. Every write to the planes and the upload hold the renderer's own
 * lock, and an optional RenderCallBack sees each GL event first.
 */
package com.welvorix.VideoCore;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.View;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLVideoRenderer implements GLSurfaceView.Renderer {

	private GLProgram prog = new GLProgram(0);
	private GLSurfaceView   mTargetSurface;
	private GLVideoPlayer   mParentAct;

	private ByteBuffer yPlane, uPlane, vPlane;

	private int     mVideoWidth, mVideoHeight;
	private int     mScreenWidth, mScreenHeight;
	private boolean mKeepAspectRatio;

	private RenderCallBack mCallBack;

	/**
	 * GLSurfaceView requires setEGLContextClientVersion before setRenderer. The view may not be
	 * laid out yet, leaving the screen size at 0, so no scaling is applied until updateWindow
	 * supplies a size.
	 */
	public GLVideoRenderer( GLVideoPlayer act, GLSurfaceView glv)
	{
		mParentAct = act;
		mTargetSurface = glv;

		mScreenWidth = glv.getWidth();
		mScreenHeight = glv.getHeight();
		mVideoWidth = 0;
		mVideoHeight = 0;
		mKeepAspectRatio = true;
		mCallBack = null;

		glv.setEGLContextClientVersion(2);
		glv.setRenderer(this);
		glv.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
	}

	public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
		Utils.LOGD("GLVideoRenderer :: onSurfaceCreated");
		if (mCallBack != null){ mCallBack.onCreated(); }

		if (!prog.isProgramBuilt()) {
			prog.buildProgram();
			Utils.LOGD("GLVideoRenderer :: buildProgram done");
		}
	}

	public void onSurfaceChanged(GL10 glUnused, int width, int height) {
		Utils.LOGD("GLVideoRenderer :: onSurfaceChanged " + width + "x" + height);
		if (mCallBack != null){ mCallBack.onChanged(width, height); }

		GLES20.glViewport(0, 0, width, height);
	}

	/**
	 * The callback receives the planes outside the lock, even before any are allocated, in which
	 * case it gets nulls and zero sizes.
	 */
	public void onDrawFrame(GL10 glUnused) {
		if (mCallBack != null){
			mCallBack.onDrawFrame(yPlane, uPlane, vPlane, mVideoWidth, mVideoHeight);
		}

		synchronized(this) {
			// Rewinding is needed because updateData's put calls leave each position at the end of
			// the copied bytes.
			if (yPlane != null) {
				((Buffer) yPlane).position(0);
				((Buffer) uPlane).position(0);
				((Buffer) vPlane).position(0);
				prog.buildTextures(yPlane, uPlane, vPlane, mVideoWidth, mVideoHeight);
			    GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
			    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
				prog.drawFrame();
			}
		}

		// With no frame allocated, the 20 ms sleep keeps continuous render mode from spinning the
		// GL thread.
		if (yPlane == null) {
			try { Thread.sleep(20); }
			catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				e.printStackTrace();
			}
		}
	}

	/**
	 * Fills every plane with one constant value, giving a single-colour frame; any plane not yet
	 * allocated is skipped.
	 */
	public void setData( byte Y, byte U, byte V) {
		Utils.LOGD("setData E = " + Y + "," + U + "," + V);
		synchronized(this) {
			if (yPlane != null) { Arrays.fill(yPlane.array(), Y); }
			if (uPlane != null) { Arrays.fill(uPlane.array(), U); }
			if (vPlane != null) { Arrays.fill(vPlane.array(), V); }
		}

		mTargetSurface.requestRender();
		Utils.LOGD("setData X");
	}
	
	public void setCallback( RenderCallBack cb) {
		Utils.LOGD("setCallback E = " + (cb!=null));
		mCallBack = cb;
		Utils.LOGD("setCallback X");
	}
	
	public void setMode( boolean bContinuously) {
		Utils.LOGD("setMode E = " + bContinuously);
		if (bContinuously) {
			mTargetSurface.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		} else {
			mTargetSurface.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		}
		Utils.LOGD("setMode X");
	}
	
	public void setVisible( boolean bVisible) {
		Utils.LOGD("setVisible E = " + bVisible);
		if (bVisible) {
			mTargetSurface.setVisibility(View.VISIBLE);
		} else {
			mTargetSurface.setVisibility(View.INVISIBLE);
		}
		Utils.LOGD("setVisible X");
	}
	
	/**
	 * Only the pair (1, 1) keeps the video's aspect ratio; (0, 0) and every other pair stretch the
	 * video to fill the screen.
	 */
	public void setAspectRatio( float fRatioW, float fRatioH) {
		Utils.LOGD("setAspectRatio E = " + fRatioW + ", " + fRatioH);
		if (fRatioW==0 && fRatioH==0) {
			mKeepAspectRatio = false;
		} else if (fRatioW==1 && fRatioH==1) {
			mKeepAspectRatio = true;
		} else {
			mKeepAspectRatio = false;
		}
		updateScaler(mVideoWidth, mVideoHeight, mScreenWidth, mScreenHeight);
		Utils.LOGD("setAspectRatio X");
	}

	/**
	 * Compares height-to-width ratios, and any size of 0 skips the update. For a 1000x1000 screen
	 * and 1280x720 video, rateScreen 1.0 exceeds rateVideo 0.5625, so the quad spans the full
	 * width and ±0.5625 vertically, leaving bars above and below. A screen wider than the video
	 * narrows the width instead.
	 */
	private void updateScaler( int videoWidth, int videoHeight, int screenWidth, int screenHeight) {
		if (videoWidth>0 && videoHeight>0 && screenWidth>0 && screenHeight>0) {
			float rateScreen = ((float)screenHeight)/screenWidth;
			float rateVideo = ((float)videoHeight)/videoWidth;
			if (rateScreen == rateVideo) {
				prog.createBuffers( GLProgram.squareVertices );
			} else if (mKeepAspectRatio) {
				if (rateScreen < rateVideo) { //Screen < Video
					float fScale = rateScreen / rateVideo;
					prog.createBuffers(	new float[] {-fScale, -1f, fScale, -1f, -fScale, 1f, fScale, 1f} );
				} else { //Screen > Video
					float fScale = rateVideo / rateScreen;
					prog.createBuffers(	new float[] {-1f, -fScale, 1f, -fScale, -1f, fScale, 1f, fScale} );
				}
			} else {
				prog.createBuffers(	new float[] {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f} );
			}
		}
	}
	
	/**
	 * Only a positive size is accepted; the scaler is redone once a video size is known, then the
	 * view is placed at the given rectangle.
	 */
	public void updateWindow( int x, int y, int width, int height) {
		Utils.LOGD("updateWindow E = (" + x + "," + y + ")  " + width + "x" + height);
		if (width > 0 && height > 0) {
			mScreenWidth  = width;
			mScreenHeight = height;
			if (mVideoWidth>0 && mVideoHeight>0) {
				updateScaler(mVideoWidth, mVideoHeight, mScreenWidth, mScreenHeight);
			}
			mTargetSurface.layout(x, y, x+width, y+height);
		}
		Utils.LOGD("updateWindow X");
	}

	/**
	 * Planes are reallocated only when the size changes. For 1280x720 this gives 921600 luma bytes
	 * and 230400 bytes per chroma plane, filled with Y 0 and U/V 128 so the first frame is black.
	 * onPlayStart fires on every call, even with a non-positive size.
	 */
	public void updateSize( int width, int height) {
		Utils.LOGD("updateSize E = " + width + "x" + height);
		if (width>0 && height>0) {
			if (mScreenWidth>0 && mScreenHeight>0) {
				updateScaler(width, height, mScreenWidth, mScreenHeight);
			}

			if (width != mVideoWidth || height != mVideoHeight) {
				mVideoWidth  = width;
				mVideoHeight = height;
				int lumaSize = mVideoWidth * mVideoHeight;
				int chromaSize = lumaSize / 4;
				synchronized(this) {
					yPlane = ByteBuffer.allocate(lumaSize);
					uPlane = ByteBuffer.allocate(chromaSize);
					vPlane = ByteBuffer.allocate(chromaSize);
					Arrays.fill(yPlane.array(), (byte)0);
					Arrays.fill(uPlane.array(), (byte)128);
					Arrays.fill(vPlane.array(), (byte)128);
				}
			}
		}
		if (mParentAct != null) { mParentAct.onPlayStart(); }
		Utils.LOGD("updateSize X");
	}
	
	/**
	 * updateSize must have run first so the planes exist, and each array must fit its plane, or
	 * put throws BufferOverflowException.
	 */
	public void updateData( byte[] yArray, byte[] uArray, byte[] vArray) {
		synchronized(this) {
			((Buffer) yPlane).clear();
			((Buffer) uPlane).clear();
			((Buffer) vPlane).clear();
			yPlane.put(yArray, 0, yArray.length);
			uPlane.put(uArray, 0, uArray.length);
			vPlane.put(vArray, 0, vArray.length);
		}

		mTargetSurface.requestRender();
	}
	
	public void updateState( int state) {
		Utils.LOGD("updateState E = " + state);
		if (mParentAct != null) { mParentAct.onReceiveState(state); }
		Utils.LOGD("updateState X");
	}
}
