/*
 * Decodes an H.264 stream onto the surface of a SurfaceHolder with MediaCodec. Call initDecoder
 * once the surface exists, then feed frames to onFrame2; each call queues one frame and renders
 * every output buffer that is ready. An IllegalStateException during decoding rebuilds the codec
 * through resetCodec, and isResetCodec reports that rebuild to other threads. stopCodec releases
 * the codec, after which onFrame2 does nothing until initDecoder runs again.
 */
package com.belrero.carclub.aldaria.utils;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * H.264 decoder drawing the recorder's live frames on a surface.
 */
public class MediaCodecUtil {

    private static final String TAG = "MediaCodecUtil";
    private static final String MIME_TYPE = "video/avc";
    private static final int VIDEO_WIDTH = 960;
    private static final int VIDEO_HEIGHT = 536;
    private static final int FRAME_RATE = 25;
    /**
     * Microseconds, so each dequeue waits at most 10 ms for a free input buffer or a decoded
     * frame.
     */
    private static final long TIMEOUT_US = 10000;

    private SurfaceHolder holder;
    private MediaCodec mCodec;
    /**
     * Volatile because other threads read it through isResetCodec while the decoding thread sets
     * it.
     */
    private volatile boolean isResetCodec;
    private long frameCount;

    public MediaCodecUtil(SurfaceHolder holder) {
        this.holder = holder;
    }

    public void initDecoder() {
        try {
            mCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, VIDEO_WIDTH, VIDEO_HEIGHT);
            // Passing the surface sends decoded frames to the screen, and releaseOutputBuffer with
            // true draws them there. With no surface available this throws and falls into the
            // catch below.
            mCodec.configure(format, holder.getSurface(), null, 0);
            mCodec.start();
            frameCount = 0;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "initDecoder", e);
            // After a failed start mCodec is null, so onFrame2 drops every frame until initDecoder
            // succeeds.
            if (mCodec != null) {
                mCodec.release();
            }
            mCodec = null;
        }
    }

    /**
     * True while the decoder is being rebuilt after an error; frames are to be dropped meanwhile.
     */
    public boolean isResetCodec() {
        return isResetCodec;
    }

    /**
     * Decodes one frame (length bytes from offset) and renders what the decoder has ready.
     */
    public void onFrame2(byte[] buf, int offset, int length) {
        if (mCodec == null) {
            return;
        }
        try {
            int inputIndex = mCodec.dequeueInputBuffer(TIMEOUT_US);
            // With no input buffer free within the timeout the frame is lost, but output is still
            // drained below.
            if (inputIndex >= 0) {
                ByteBuffer inputBuffer = mCodec.getInputBuffer(inputIndex);
                inputBuffer.clear();
                inputBuffer.put(buf, offset, length);
                // The presentation time counts frames at 25 per second, multiplying before
                // dividing in long arithmetic; frame 50 gives 50 * 1000000 / 25 = 2000000 µs,
                // which is 2 s.
                mCodec.queueInputBuffer(inputIndex, 0, length, frameCount * 1000000 / FRAME_RATE, 0);
                frameCount++;
            }
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int outputIndex = mCodec.dequeueOutputBuffer(info, TIMEOUT_US);
            // After the first timed wait the loop polls with a zero timeout, so it renders every
            // frame already decoded without waiting again.
            while (outputIndex >= 0) {
                mCodec.releaseOutputBuffer(outputIndex, true);
                outputIndex = mCodec.dequeueOutputBuffer(info, 0);
            }
        } catch (IllegalStateException e) {
            Log.e(TAG, "onFrame2", e);
            resetCodec();
        }
    }

    /**
     * Only onFrame2 calls this. stopCodec and initDecoder run on the same thread while the flag is
     * true.
     */
    private void resetCodec() {
        isResetCodec = true;
        stopCodec();
        initDecoder();
        isResetCodec = false;
    }

    public void stopCodec() {
        if (mCodec == null) {
            return;
        }
        try {
            // stop can throw when the codec is in an error state. The exception is logged so that
            // release below still runs.
            mCodec.stop();
        } catch (IllegalStateException e) {
            Log.e(TAG, "stopCodec", e);
        }
        mCodec.release();
        mCodec = null;
    }
}
