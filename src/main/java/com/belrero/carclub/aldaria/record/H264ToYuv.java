/*
 * Decodes one H.264 access unit into a still picture. initAsyncCodec creates an AVC decoder in
 * asynchronous mode, registers callbacks and starts it. The input callback queues the caller's
 * bytes, and onOutputFormatChanged records the real size, stride, slice height and color layout.
 * The first output buffer is converted to NV21, compressed to JPEG and decoded back into a Bitmap,
 * which goes to PhotoTakeCallback with the stored path. The codec is released after that first
 * output or on error, so each started codec produces at most one picture.
 */
package com.belrero.carclub.aldaria.record;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public class H264ToYuv {

    private static final String TAG = "H264ToYuv";
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int TIMEOUT_USEC = 10000;

    private MediaCodec mCodec;
    /**
     * Defaults used to configure the decoder and to size buffers until onOutputFormatChanged
     * replaces them with the decoded dimensions.
     */
    private int videoWidth = 960;
    private int videoHeight = 544;
    /**
     * Zero until the decoder reports its layout. While either is zero, buffer sizing and both
     * converters assume rows packed at videoWidth with no padding.
     */
    private int stride = 0;
    private int sliceHeight = 0;
    /**
     * Any format other than YUV420Planar is converted as NV12-style interleaved chroma.
     */
    private int videoColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    private String path;
    public Uri uri;
    private PhotoTakeCallback photoTakeCallback;

    public H264ToYuv(PhotoTakeCallback photoTakeCallback) {
        this.photoTakeCallback = photoTakeCallback;
    }

    public void initAsyncCodec(final byte[] h264Buffer, final int length) {
        Log.d(TAG, "initAsynCodec()");
        try {
            mCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            // reset() puts the new codec in the uninitialized state before setCallback and
            // configure.
            mCodec.reset();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "initAsynCodec() init end");

        MediaFormat mediaFormat = MediaFormat.createVideoFormat(
                MediaFormat.MIMETYPE_VIDEO_AVC, videoWidth, videoHeight);

        // The callback has to be registered before configure() for the codec to run in
        // asynchronous mode.
        mCodec.setCallback(new MediaCodec.Callback() {

            @Override
            public void onInputBufferAvailable(MediaCodec codec, int inputBufferId) {
                try {
                    Log.d(TAG, "onInputBufferAvailable() inputBufferId:" + inputBufferId);
                    ByteBuffer inputBuffer = mCodec.getInputBuffer(inputBufferId);
                    if (null == inputBuffer) {
                        Log.d(TAG, "onInputBufferAvailable() inputBuffer is null:");
                        return;
                    }
                    // Every free input buffer receives the same bytes with presentation time 1 µs.
                    // A buffer smaller than the data makes put throw, and that exception is only
                    // logged.
                    inputBuffer.put(h264Buffer);
                    mCodec.queueInputBuffer(inputBufferId, 0, length, 1, 0);
                    Log.d(TAG, "onInputBufferAvailable() queueInputBuffer end");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                Log.d(TAG, "onOutputBufferAvailable() index:" + index);
                ByteBuffer outputBuffer = codec.getOutputBuffer(index);
                byte[] datas;
                // Sizes the copy for the padded layout: stride 1024 and slice height 544 give
                // 835584 bytes, against 783360 for the default 960x544. The copy is capped at what
                // the output buffer holds.
                if (stride != 0 && sliceHeight != 0) {
                    datas = new byte[stride * sliceHeight * 3 / 2];
                } else {
                    datas = new byte[videoWidth * videoHeight * 3 / 2];
                }
                outputBuffer.get(datas, 0, Math.min(datas.length, outputBuffer.remaining()));
                Log.d(TAG, "datas:" + Arrays.toString(datas));
                byte[] outputBytes;
                if (videoColorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                    outputBytes = tI420ToNv21(datas, videoWidth, videoHeight, stride, sliceHeight);
                } else {
                    outputBytes = tNv12ToNv21(datas, videoWidth, videoHeight, stride, sliceHeight);
                }
                Bitmap bitmap = saveImg(outputBytes, path, videoWidth, videoHeight);
                if(photoTakeCallback != null && bitmap != null) {
                    photoTakeCallback.onPhotoFinish(path, bitmap);
                }
                // The output buffer goes back to the codec before release() stops it. Releasing
                // here means only this first decoded frame is ever converted.
                codec.releaseOutputBuffer(index, false);

                release();
            }

            @Override
            public void onError(MediaCodec codec, MediaCodec.CodecException e) {
                Log.d(TAG, "onError() err:" + e.toString());
                photoTakeCallback.onPhotoFailed(e.toString());
                release();
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                Log.d(TAG, "onOutputFormatChanged()");
                int keyWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                Log.d(TAG, "onOutputFormatChanged() KEY_WIDTH:" + keyWidth);
                int keyHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                Log.d(TAG, "onOutputFormatChanged() KEY_HEIGHT:" + keyHeight);
                videoWidth = format.getInteger(MediaFormat.KEY_WIDTH);
                videoHeight = format.getInteger(MediaFormat.KEY_HEIGHT);
                if (format.containsKey("crop-left") && format.containsKey("crop-right")) {
                    int keyCropRight = format.getInteger("crop-right");
                    Log.d(TAG, "onOutputFormatChanged() crop-right:" + keyCropRight);
                    int keyCropLeft = format.getInteger("crop-left");
                    Log.d(TAG, "onOutputFormatChanged() crop-left:" + keyCropLeft);
                    // Crop bounds are inclusive, so crop-left 0 and crop-right 959 give a width of
                    // 960. The height is computed the same way below.
                    videoWidth = format.getInteger("crop-right") + 1 - format.getInteger("crop-left");
                }
                if (format.containsKey("crop-top") && format.containsKey("crop-bottom")) {
                    int keyCropBottom = format.getInteger("crop-bottom");
                    Log.d(TAG, "onOutputFormatChanged() crop-bottom:" + keyCropBottom);
                    int keyCropTop = format.getInteger("crop-top");
                    Log.d(TAG, "onOutputFormatChanged() crop-top:" + keyCropTop);
                    videoHeight = format.getInteger("crop-bottom") + 1 - format.getInteger("crop-top");
                }
                // Once these are nonzero, both converters switch to stride-based addressing.
                stride = format.getInteger(MediaFormat.KEY_STRIDE);
                sliceHeight = format.getInteger(MediaFormat.KEY_SLICE_HEIGHT);
                Log.d(TAG, "onOutputFormatChanged() keyStride:" + stride);
                Log.d(TAG, "onOutputFormatChanged() sliceHeight:" + sliceHeight);
                // Decides which converter onOutputBufferAvailable uses.
                videoColorFormat = format.getInteger(MediaFormat.KEY_COLOR_FORMAT);
                Log.d(TAG, "onOutputFormatChanged() KEY_COLOR_FORMAT:" + videoColorFormat);
            }
        });
        mCodec.configure(mediaFormat, null, null, 0);
        mCodec.start();
        Log.d(TAG, "initAsynCodec() start end");
    }

    /**
     * The null check lets both onOutputBufferAvailable and onError call this without touching a
     * codec that has already been released.
     */
    private void release() {
        Log.d(TAG, "release()");
        if (null != mCodec) {
            mCodec.stop();
            mCodec.release();
            mCodec = null;
        }
        Log.d(TAG, "release() success");
    }


    /**
     * I420 to NV21
     */
    private byte[] tI420ToNv21(byte[] input, int width, int height, int stride, int sliceHeight) {
        Log.e(TAG, "tI420ToNv21() width:" + width + ",height:" + height + ",stride:" + stride + ",sliceHeight:" + sliceHeight);
        int uStart;
        if (stride != 0 && sliceHeight != 0) {
            uStart = stride * sliceHeight;
        } else {
            uStart = width * height;
        }
        // Luma is copied row by row, width bytes per row. At 960x544 that is 522240 bytes, and
        // each chroma plane is 130560 bytes.
        int ySize = width * height;
        int yStride = (stride != 0 && sliceHeight != 0) ? stride : width;
        // In the padded planar layout, U starts after stride*sliceHeight luma bytes and is a
        // quarter of that size. With stride 1024 and slice height 544, U starts at 557056 and V at
        // 696320.
        int vStart = uStart + (uStart >> 2);
        int nv21Size = width * height * 3 / 2;
        int uSize = ySize >> 2;
        byte[] outputBytes = new byte[nv21Size];
        for (int row = 0; row < height; row++) {
            System.arraycopy(input, row * yStride, outputBytes, row * width, width);
        }
        for (int i = 0; i < uSize; i++) {
            // Maps chroma sample i to row i/(width/2) and column i%(width/2) in a plane whose rows
            // are yStride/2 bytes apart. With width 960 and yStride 1024, i = 480 reads offset
            // 512. NV21 stores V before U in each pair.
            int src = (i / (width >> 1)) * (yStride >> 1) + i % (width >> 1);
            outputBytes[ySize + i * 2] = input[vStart + src];
            outputBytes[ySize + i * 2 + 1] = input[uStart + src];
        }
        return outputBytes;
    }

    /**
     * NV12 to NV21
     */
    private byte[] tNv12ToNv21(byte[] input, int width, int height, int stride, int sliceHeight) {
        Log.e(TAG, "tNv12ToNv21() width:" + width + ",height:" + height + ",stride:" + stride + ",sliceHeight:" + sliceHeight);
        int uvStart;
        if (stride != 0 && sliceHeight != 0) {
            uvStart = stride * sliceHeight;
        } else {
            uvStart = width * height;
        }
        int nv21Size = width * height * 3 / 2;
        byte[] outputBytes = new byte[nv21Size];
        int ySize = width * height;
        int yStride = (stride != 0 && sliceHeight != 0) ? stride : width;
        Log.e(TAG, "tNv12ToNv21() outputData length:" + outputBytes.length);
        for (int row = 0; row < height; row++) {
            System.arraycopy(input, row * yStride, outputBytes, row * width, width);
        }
        // Walks the interleaved chroma area, width*height/2 bytes, two at a time, writing each U,V
        // pair as V,U. With width 960, i = 962 is row 1, column 2, read at uvStart + yStride + 2.
        for (int i = 0; i < ySize >> 1; i = i + 2) {
            int src = uvStart + (i / width) * yStride + i % width;
            outputBytes[ySize + i] = input[src + 1];
            outputBytes[ySize + i + 1] = input[src];
        }
        return outputBytes;
    }

    private Bitmap saveImg(byte[] yuv, String path, int width, int height) {
        Log.e(TAG, "save yuv start yuv:" + yuv.length);
        try {
            // Null strides let YuvImage assume tightly packed rows, which is what both converters
            // produce.
            YuvImage yuvimage = new YuvImage(yuv, android.graphics.ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 80 over the full frame. The JPEG bytes are only decoded back into a Bitmap;
            // nothing is written to storage here.
            yuvimage.compressToJpeg(new Rect(0, 0, width, height), 80, baos);

            Bitmap bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.size());
            baos.close();

            Log.e(TAG, "save yuv success");
            return bitmap;
        } catch (Exception e) {
            Log.e(TAG, "Error:" + e.getMessage());
            // A null result makes onOutputBufferAvailable skip onPhotoFinish.
            return null;
        }
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Receives the outcome: onPhotoFinish gets the stored path and decoded Bitmap, and
     * onPhotoFailed gets the codec error text.
     */
    public interface PhotoTakeCallback {
        void onPhotoFailed(String message);
        void onPhotoFinish(String path, Bitmap bitmap);
    }
}
