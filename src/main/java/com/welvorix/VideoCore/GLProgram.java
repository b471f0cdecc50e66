/*
 * Draws a planar YUV 4:2:0 frame as RGB. buildProgram compiles the shaders and finds their inputs,
 * buildTextures uploads the Y, U and V planes into three single-channel textures, and drawFrame
 * binds those textures to this object's units and draws the quad. Every call needs the GL thread
 * with a current context. drawFrame does nothing until a program is built and a frame has been
 * uploaded.
 */
package com.welvorix.VideoCore;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * OpenGL ES 2.0 program drawing a planar YUV 4:2:0 frame (three luminance textures) as RGB on a
 * quad. Must be used on the GL thread.
 */
public class GLProgram
{
	/**
	 * The full-view quad (x, y for the four corners of a triangle strip).
	 */
	static float[] squareVertices = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

	/**
	 * The t axis is flipped against the vertices, so the plane's first row appears at the top of
	 * the quad.
	 */
	private static final float[] coordVertices = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};

	private static final String VERTEX_SHADER =
			"attribute vec4 vPosition;\n" +
			"attribute vec2 a_texCoord;\n" +
			"varying vec2 tc;\n" +
			"void main() {\n" +
			"  gl_Position = vPosition;\n" +
			"  tc = a_texCoord;\n" +
			"}\n";

	/**
	 * Each sampler reads one plane; U and V are centred on 0 and mixed into RGB. E.g. y at 0.5
	 * with both chroma textures at 0.5 gives grey (0.5, 0.5, 0.5).
	 */
	private static final String FRAGMENT_SHADER =
			"precision mediump float;\n" +
			"uniform sampler2D tex_y;\n" +
			"uniform sampler2D tex_u;\n" +
			"uniform sampler2D tex_v;\n" +
			"varying vec2 tc;\n" +
			"void main() {\n" +
			"  float y = texture2D(tex_y, tc).r;\n" +
			"  float u = texture2D(tex_u, tc).r - 0.5;\n" +
			"  float v = texture2D(tex_v, tc).r - 0.5;\n" +
			"  gl_FragColor = vec4(y + 1.403 * v, y - 0.344 * u - 0.714 * v, y + 1.770 * u, 1.0);\n" +
			"}\n";

	/**
	 * First texture unit of this program, so several programs in one context can keep their planes
	 * apart.
	 */
	private final int mTextureOffset;

	private int mProgram;
	private int mPositionHandle = -1;
	private int mCoordHandle = -1;
	private int mYHandle = -1;
	private int mUHandle = -1;
	private int mVHandle = -1;
	private int mYTexture = -1;
	private int mUTexture = -1;
	private int mVTexture = -1;
	/**
	 * -1 until the first frame, so the first upload always counts as a size change and creates the
	 * textures.
	 */
	private int mVideoWidth = -1;
	private int mVideoHeight = -1;
	private boolean mProgramBuilt = false;

	private FloatBuffer mVertexBuffer;
	private FloatBuffer mCoordBuffer;

	/**
	 * position 0 uses texture units 0, 1 and 2; position n units 3n to 3n+2.
	 */
	public GLProgram( int position)
	{
		mTextureOffset = position * 3;
	}

	public boolean isProgramBuilt()
	{
		return mProgramBuilt;
	}

	public void buildProgram()
	{
		if (mVertexBuffer == null) {
			// A quad set by createBuffers before building is kept; only a missing one gets the
			// full-view default.
			createBuffers(squareVertices);
		}
		mProgram = createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
		if (mProgram == 0) {
			Utils.LOGE("GLProgram :: buildProgram failed");
			// mProgramBuilt stays false, so drawFrame keeps skipping until a later build succeeds.
			return;
		}
		mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
		mCoordHandle = GLES20.glGetAttribLocation(mProgram, "a_texCoord");
		mYHandle = GLES20.glGetUniformLocation(mProgram, "tex_y");
		mUHandle = GLES20.glGetUniformLocation(mProgram, "tex_u");
		mVHandle = GLES20.glGetUniformLocation(mProgram, "tex_v");
		mProgramBuilt = true;
	}

	/**
	 * Loads the planes into the textures; they are re-created when the frame size changes.
	 */
	public void buildTextures( ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height)
	{
		boolean sizeChanged = width != mVideoWidth || height != mVideoHeight;
		if (sizeChanged) {
			mVideoWidth = width;
			mVideoHeight = height;
		}
		mYTexture = loadPlane(mYTexture, sizeChanged, y, width, height);
		// Chroma planes are half size with integer division; e.g. 641x481 gives 320x240.
		mUTexture = loadPlane(mUTexture, sizeChanged, u, width / 2, height / 2);
		mVTexture = loadPlane(mVTexture, sizeChanged, v, width / 2, height / 2);
	}

	private int loadPlane( int texture, boolean sizeChanged, ByteBuffer plane, int width, int height)
	{
		// A new texture name is made only on first use or after a size change; otherwise the same
		// texture is filled again.
		if (texture < 0 || sizeChanged) {
			if (texture >= 0) {
				GLES20.glDeleteTextures(1, new int[]{texture}, 0);
			}
			int[] textures = new int[1];
			GLES20.glGenTextures(1, textures, 0);
			texture = textures[0];
		}
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
		// Luminance rows take 1 byte per pixel and may not be a multiple of 4 bytes, e.g. a
		// 45-pixel chroma row, so row alignment is set to 1.
		GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
		// The plane must hold at least width*height bytes from its current position.
		GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
				GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		// Linear filtering without mipmaps and clamp-to-edge wrapping let ES 2.0 sample textures
		// whose sides are not powers of two.
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
		return texture;
	}

	public void drawFrame()
	{
		if (!mProgramBuilt || mYTexture < 0) {
			return;
		}
		GLES20.glUseProgram(mProgram);

		// A stride of 8 bytes is two 4-byte floats per vertex.
		GLES20.glVertexAttribPointer(mPositionHandle, 2, GLES20.GL_FLOAT, false, 8, mVertexBuffer);
		GLES20.glEnableVertexAttribArray(mPositionHandle);
		GLES20.glVertexAttribPointer(mCoordHandle, 2, GLES20.GL_FLOAT, false, 8, mCoordBuffer);
		GLES20.glEnableVertexAttribArray(mCoordHandle);

		// Each plane sits on its own unit, and its sampler uniform gets that unit's index,
		// counting from mTextureOffset.
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + mTextureOffset);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mYTexture);
		GLES20.glUniform1i(mYHandle, mTextureOffset);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + mTextureOffset + 1);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mUTexture);
		GLES20.glUniform1i(mUHandle, mTextureOffset + 1);
		GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + mTextureOffset + 2);
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mVTexture);
		GLES20.glUniform1i(mVHandle, mTextureOffset + 2);

		// Four vertices in a triangle strip make the two triangles of the quad.
		GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
		GLES20.glFinish();

		GLES20.glDisableVertexAttribArray(mPositionHandle);
		GLES20.glDisableVertexAttribArray(mCoordHandle);
	}

	/**
	 * Sets the quad's corners (x, y pairs in -1..1), e.g. narrower than the view to keep the
	 * video's aspect ratio.
	 */
	public void createBuffers( float[] vert)
	{
		// The buffer is direct and in native byte order, as GL needs, at 4 bytes per float; its
		// position is reset so GL reads from the first vertex.
		mVertexBuffer = ByteBuffer.allocateDirect(vert.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		mVertexBuffer.put(vert);
		mVertexBuffer.position(0);
		// The texture coordinates never change, so their buffer is made once and only the vertex
		// buffer is replaced.
		if (mCoordBuffer == null) {
			mCoordBuffer = ByteBuffer.allocateDirect(coordVertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
			mCoordBuffer.put(coordVertices);
			mCoordBuffer.position(0);
		}
	}

	private int createProgram( String vertexSource, String fragmentSource)
	{
		int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
		int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
		if (vertexShader == 0 || fragmentShader == 0) {
			return 0;
		}
		int program = GLES20.glCreateProgram();
		if (program != 0) {
			GLES20.glAttachShader(program, vertexShader);
			GLES20.glAttachShader(program, fragmentShader);
			GLES20.glLinkProgram(program);
			int[] linkStatus = new int[1];
			GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
			if (linkStatus[0] != GLES20.GL_TRUE) {
				Utils.LOGE("GLProgram :: link failed " + GLES20.glGetProgramInfoLog(program));
				// A program that fails to link is deleted and 0 is returned, after the driver's
				// log is written as an error.
				GLES20.glDeleteProgram(program);
				program = 0;
			}
		}
		return program;
	}

	private int loadShader( int shaderType, String source)
	{
		int shader = GLES20.glCreateShader(shaderType);
		if (shader != 0) {
			GLES20.glShaderSource(shader, source);
			GLES20.glCompileShader(shader);
			int[] compiled = new int[1];
			GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
			// A failed compile deletes the shader and returns 0, after the compiler's message is
			// logged.
			if (compiled[0] == 0) {
				Utils.LOGE("GLProgram :: compile failed " + GLES20.glGetShaderInfoLog(shader));
				GLES20.glDeleteShader(shader);
				shader = 0;
			}
		}
		return shader;
	}
}
